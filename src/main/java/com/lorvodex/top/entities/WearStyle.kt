package com.lorvodex.top.entities

/**
 * A wear style choice of the app config (com.lorvodex.top.entities.Config); its fields come with the screens that
 * read them.
 */
class WearStyle
