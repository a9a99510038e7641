/*
 * Retrofit endpoints for a knowledge category, each returning an RxJava Observable. The header
 * takes the category id as an Int, while the sections call takes it and the tab id as strings, all
 * as query parameters.
 */
package app.knowledge.category.repository

import com.lorvodex.top.knowledge.category.data.bean.CategoryHeaderBean
import com.lorvodex.top.knowledge.category.data.bean.CategoryLetterSectionBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** A knowledge category: its header and a tab's pages by initial letter. */
interface CategoryHeaderService {

    @GET("/api/top/v1/knowledge/category/header")
    fun getCategoryHeader(@Query("category_id") categoryId: Int): Observable<CategoryHeaderBean>

    @GET("/api/top/v1/knowledge/category/sections")
    fun getLetterSections(
        @Query("category_id") categoryId: String,
        @Query("tab_id") tabId: String
    ): Observable<List<CategoryLetterSectionBean>>
}
