package com.lorvodex.top.entities

/**
 * A share-code pattern of the app config (com.lorvodex.top.entities.Config); its fields come with the screens that
 * read them.
 */
class CodePattern
