/*
 * Fetches a tab's letter sections for the category id and tab item given at construction.
 */
package app.knowledge.category.content.tabs.di

import app.knowledge.category.repository.CategoryHeaderService
import app.network.config.ServiceLocator
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem
import com.lorvodex.top.knowledge.category.data.bean.CategoryLetterSectionBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/** A category tab's pages by initial letter, from the server. */
class CategoryTabInfo(val tabItem: KnowledgeTabItem, val categoryId: String) {

    /**
     * Results come back on the main thread, because the controller writes them straight into the
     * adapter and the letter index.
     */
    fun fetchSections(): Observable<List<CategoryLetterSectionBean>> =
        ServiceLocator.getService(CategoryHeaderService::class.java)
            .getLetterSections(categoryId, tabItem.id)
            .observeOn(AndroidSchedulers.mainThread())
}
