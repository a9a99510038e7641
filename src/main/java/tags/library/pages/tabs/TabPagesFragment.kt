/*
 * Abstract tab fragment that caches findViewById results per id and drops them when its view is
 * destroyed. Loading page types, selecting a tab by key and reacting when types are ready are left
 * to subclasses.
 */
package tags.library.pages.tabs

import android.view.View
import app.sticker.PageType
import com.app.tags.library.base.TagsBaseFragment

abstract class TabPagesFragment : TagsBaseFragment() {
    private var viewCache: HashMap<Int, View?>? = null

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun getViewById(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        // A cached null counts as a miss, so an id missing from the layout is searched again on
        // every call.
        if (view == null) {
            val v = getView() ?: return null
            view = v.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, a recreated view would receive stale views from the old layout.
        clearViewCache()
    }

    open fun loadPageTypes(
        pageTypeList: ArrayList<PageType>,
        selectPageType: PageType? = null
    ) {}

    abstract fun selectTabByKey(key: String)

    open fun onPageTypesReady() {}
}
