package com.lorvodex.top.entities.knowledge

/**
 * The home knowledge header (home_knowledge) of the app config (com.lorvodex.top.entities.Config); its fields come with the screens that
 * read them.
 */
class HomeHeaderBean
