/*
 * Follows, unfollows or fetches the header for one page. Each call builds a PageApi through
 * ServiceLocator, sends pageId as an Int and delivers the result on the Android main thread.
 */
package app.knowledge.page

import app.network.config.ServiceLocator
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class PageFollower(val pageType: String, val pageId: String) {


    /**
     * @param isFollow Boolean 传入值为当前关注状态，即true为关注，false为取关
     */
    fun followPage(isFollow: Boolean): Observable<Boolean> {
        val api = ServiceLocator.createService(PageApi::class.java)
        // pageId must be numeric; toInt throws NumberFormatException otherwise.
        return (if (isFollow) api.followPage(pageId.toInt()) else api.unfollowPage(pageId.toInt()))
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 更新页面 header 数据
     */
    fun fetchHeader(): Observable<KnowledgePageHeaderBean> {
        val api = ServiceLocator.createService(PageApi::class.java)
        // As in followPage, a non-numeric pageId throws here before any request is made; pageType
        // is passed through unchanged.
        return api.fetchHeader(pageId.toInt(), pageType)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
