/*
 * Fetches a category's header from the network service and republishes each result to a subject
 * that others can observe but not emit into. The caller of fetchHeader receives results on the
 * main thread. The subject receives them before that switch, and only while the returned
 * Observable is subscribed.
 */
package app.knowledge.category.repository

import com.lorvodex.top.knowledge.category.data.bean.CategoryHeaderBean
import com.lorvodex.top.knowledge.category.data.bean.CategoryLetterSectionBean
import app.network.config.ServiceLocator
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 分类 Header 数据 Repository：负责从网络获取 Header 数据
 */
class CategoryHeaderRepository(val categoryId: String) {

    val headerUpdateSubject: PublishSubject<CategoryHeaderBean> = PublishSubject.create()

    fun fetchHeader(): Observable<CategoryHeaderBean> {
        // categoryId.toInt() runs when fetchHeader is called, so a non-numeric id throws
        // NumberFormatException before any request.
        return ServiceLocator
            .getService(CategoryHeaderService::class.java)
            .getCategoryHeader(categoryId.toInt())
            .doOnNext { header ->
                headerUpdateSubject.onNext(header)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeHeaderUpdates(): Observable<CategoryHeaderBean> {
        // hide() keeps callers from casting back to the subject and emitting.
        return headerUpdateSubject.hide()
    }

    /**
     * Makes one copy of base per letter A–Z, skipping seven letters, so 19 sections result, in
     * alphabetical order.
     */
    private fun createLetterSections(base: CategoryLetterSectionBean): List<CategoryLetterSectionBean> {
        val result = mutableListOf<CategoryLetterSectionBean>()
        for (char in 'A'..'Z') {
            val letter = char.toString()
            // 避开 E、F、G、M、P、Q、W
            if (letter in setOf("E", "F", "G", "M", "P", "Q", "W")) {
                continue
            }
            result.add(base.copy(letter))
        }
        return result
    }
}
