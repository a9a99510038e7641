package com.lorvodex.tags.library.entity

/**
 * A user a tag points at (GET tag/user).
 */
class PageUserBean
