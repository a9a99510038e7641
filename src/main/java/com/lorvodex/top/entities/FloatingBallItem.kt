package com.lorvodex.top.entities

/**
 * An item of the floating ball of the app config (com.lorvodex.top.entities.Config); its fields come with the screens that
 * read them.
 */
class FloatingBallItem
