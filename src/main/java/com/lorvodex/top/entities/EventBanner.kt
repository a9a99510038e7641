package com.lorvodex.top.entities

/**
 * An event banner of the app config (com.lorvodex.top.entities.Config); its fields come with the screens that
 * read them.
 */
class EventBanner
