package com.app.tags.library.pages.view

import app.sticker.PageItem
import app.sticker.PageType
import com.app.tags.library.entity.DefaultData

/**
 * The tag pages' default page as [pages.seektype.presenter.TagPagePresenter] fills it: the pages
 * offered near the location, the page types, the picked pages' history, and its error state.
 */
interface DefaultPagesView {
    fun showEmptyState(isEmpty: Boolean)

    fun showDefaultData(defaultData: DefaultData)

    fun showSeekTypes(listAllType: ArrayList<PageType>)

    fun showHistoryTag(tagsHistory: List<PageItem>)

    fun showNetError(isError: Boolean)
}
