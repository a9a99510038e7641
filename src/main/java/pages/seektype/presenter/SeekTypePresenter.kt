/*
 * Loads page suggestions and passes them to PagesView2. search is the only public entry point. An
 * empty key loads default pages for the type and location, and any other key runs a keyword
 * search. Both paths first hide the error and empty views. They then observe the response on the
 * Android main thread and bind it to the activity through AutoDispose, so results stop being
 * delivered once the activity's lifecycle ends. Keyword results and errors are shown only while
 * the activity's searchKey still equals the key that was sent.
 */
package pages.seektype.presenter

import com.lorvodex.tags.library.pages.activity.CapaPagesActivity
import app.sticker.CapaPostGeoInfo
import app.sticker.PageType
import app.tags.loadmore.PagesView2
import app.common.core.TagLogger
import com.app.tags.library.data.api.ApiManager
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers

class SeekTypePresenter(val view: PagesView2) {

    private val TAG = "PagesSeekTypePresenter"

    private fun doSearch(activity: CapaPagesActivity, currentType: PageType, key: String, location: CapaPostGeoInfo, mFromType: String) {
        TagLogger.warn(TAG,"doSearch key: $key")
        view.showErrorView(false)
        view.showEmptyView(false)
        // Maps the caller's source marker to the content type sent to the server. Any unknown
        // marker sends "".
        val fromType = when(mFromType) {
            "value_from_text" -> "note"
            "value_from_flash" -> "video"
            "value_from_image" -> "image"
            "value_from_video" -> "video"
            else -> ""
        }
        // Text-origin searches send 0 here, and every other marker sends 1.
        val forEdit = if(mFromType == "value_from_text") 0 else 1
        // Only key, location, type, fromType and forEdit change between calls. The other arguments
        // are fixed literals, and location is sent as JSON.
        ApiManager.getPageService().searchPages(key, 1, 30, location.toJson(), currentType.type, fromType, 0,forEdit, 1).observeOn(AndroidSchedulers.mainThread()).`as`(AutoDispose.autoDisposable(activity)).subscribe({
            TagLogger.error(TAG ,"requestPagesSearchList success->${it.pages}->${it.pages.isEmpty()}")
            // Ignore results of a search the user has already replaced
            if(key == activity.searchKey) {
                view.showSearchResult(it)
            }
        }, {
            TagLogger.errorWithError(TAG ,"requestPagesSearchList error", it)
            // This uses the same stale-key check as the success path, so a late failure from an
            // old query cannot hide newer results.
            if(key == activity.searchKey) {
                view.showErrorView(true)
            }
        })
    }

    private fun loadDefaultPages(activity: CapaPagesActivity, currentType: PageType, location: CapaPostGeoInfo, fromType: String) {
        view.showErrorView(false)
        view.showEmptyView(false)
        // Unlike keyword results, default pages are shown without any searchKey comparison, so
        // they are displayed whenever they arrive.
        ApiManager.getPageService().getDefaultPages(currentType.type, location.toJson()).observeOn(AndroidSchedulers.mainThread()).`as`(AutoDispose.autoDisposable(activity)).subscribe({
            view.showDefaultPages(it)
        }, {
            view.showErrorView(true)
        })
    }

    fun search(activity: CapaPagesActivity, pageType: PageType, key: String, geoInfo: CapaPostGeoInfo, fromType: String) {
        if(key.isEmpty()) {
            loadDefaultPages(activity, pageType, geoInfo, fromType)
        } else {
            doSearch(activity, pageType, key, geoInfo, fromType)
        }
    }

}
