package com.lorvodex.top.entities

/**
 * The post guide (post_guide) of the app config (com.lorvodex.top.entities.Config); its fields come with the screens that
 * read them.
 */
class AlbumBean
