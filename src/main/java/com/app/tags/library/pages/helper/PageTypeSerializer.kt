package com.app.tags.library.pages.helper

import app.sticker.PageType

/**
 * The page types as the pages keep them: each type once (the first of a repeated one), types
 * without a key left out.
 */
object PageTypeSerializer {
    fun serialize(types: List<PageType>): ArrayList<PageType> =
        types.filter { it.type.isNotEmpty() }.distinctBy { it.type }.toCollection(ArrayList())
}
