/*
 * Drives the music panel's views: the horizontal music list, the error line and the category tab
 * row, all looked up once from the BgmView when made. bindList sets the layout and adapter, while
 * showList and showError switch between list and error line. showCategories rebuilds the tab row
 * and keeps one tab selected. onListEnd reports scrolling to the list's end.
 */
package app.capa.bgm.injection

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.components.music.linker.bgm.BgmView
import com.lorvodex.capacore.widget.CapaTextWithIndicator
import ui.toast.ToastUtils
import xy.utils.ext.showIf

/**
 * The background-music panel's view: the row of music categories, the row of music and the line
 * shown when it cannot load.
 */
class BgmPresenter(view: BgmView) : ViewWrapper<BgmView>(view) {

    /**
     * These are typed non-null, so a layout without these ids fails when the presenter is made.
     */
    private val list: RecyclerView = view.findViewById(R.id.bgmRecyclerView)
    private val error: TextView = view.findViewById(R.id.bgmErrorText)
    private val categoryTabs: LinearLayout = view.findViewById(R.id.bgmCategoryTabs)

    fun bindList(adapter: MultiTypeAdapter) {
        list.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        list.adapter = adapter
    }

    /**
     * Replaces the adapter's items and redraws the whole list, then hides the error line; rows
     * show only if this adapter is the one bound by bindList.
     */
    fun showList(adapter: MultiTypeAdapter, items: List<Any>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
        error.showIf(false)
        list.showIf(true)
    }

    fun refreshList() {
        // Does nothing when no adapter is bound yet.
        list.adapter?.notifyDataSetChanged()
    }

    fun showError() {
        list.showIf(false)
        error.showIf(true)
    }

    fun noMusicName(): String = view.context.getString(R.string.capa_bgm_no_music)

    fun recommendedName(): String = view.context.getString(R.string.capa_bgm_recommended)

    /** One tab a title, the first selected; a tap selects its tab and hands on its index. */
    fun showCategories(titles: List<String>, onClick: (Int) -> Unit) {
        // Cleared first so repeated calls replace the tabs instead of adding to them.
        categoryTabs.removeAllViews()
        titles.forEachIndexed { index, title ->
            val tab = CapaTextWithIndicator(view.context).apply {
                text = title
                gravity = Gravity.CENTER
                setTextColor(view.context.resources.getColor(R.color.capa_bgm_text))
                // Only index 0 starts selected; with no titles no tab exists and the row is hidden
                // below.
                isSelected = index == 0
                setOnClickListener {
                    // Selection is updated before onClick runs, so the handler already sees the
                    // tapped tab selected.
                    selectCategory(index)
                    onClick(index)
                }
            }
            // Width 0 with weight 1 splits the row evenly: three titles get a third each.
            categoryTabs.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        categoryTabs.showIf(titles.isNotEmpty())
    }

    private fun selectCategory(index: Int) {
        for (i in 0 until categoryTabs.childCount) {
            categoryTabs.getChildAt(i).isSelected = i == index
        }
    }

    /** Calls [onEnd] when the list is scrolled to its end. */
    fun onListEnd(onEnd: () -> Unit) {
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dx > 0 limits this to scrolling toward the end, and canScrollHorizontally(1)
                // false means no room is left that way; each such scroll event calls onEnd.
                if (dx > 0 && !recyclerView.canScrollHorizontally(1)) onEnd()
            }
        })
    }

    fun showLoadMoreError() {
        ToastUtils.showDarkBottom(view.context.getString(R.string.capa_bgm_load_more_error))
    }
}
