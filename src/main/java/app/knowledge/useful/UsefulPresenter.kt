/*
 * Drives a card that holds a horizontal list, a guide panel and a title. onLoad gives the list its
 * horizontal layout manager and item spacing, and bindAdapter then fills that list. Impression
 * tracking is held in one helper field: setupImpressions replaces the helper and stopImpressions
 * halts it. Each item counts only when ImpressionFilter accepts it.
 */
package app.knowledge.useful

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fresco.extensions.loadMoreHorizontal
import xy.utils.ext.showIf
import app.core.controller.ViewWrapper
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.item.useful.UsefulView
import impression.visibility.ImpressionHelper
import impression.visibility.checkViewVisible
import io.reactivex.Observable
import app.knowledge.widget.SpaceItemDecoration2
import com.drakeet.multitype.MultiTypeAdapter

class UsefulPresenter (view: UsefulView) : ViewWrapper<UsefulView>(view) {
    private var impressionHelper: ImpressionHelper<Any>? = null

    fun setupImpressions(distinct: (Int, View) -> Any, impressionCallback: (Int, View) -> Unit) {
        // Any helper from an earlier call is stopped first, so calling this twice never leaves two
        // helpers reporting on the same list.
        stopImpressions()
        // Impressions fire after a 200 ms interval, counted once per value returned by distinct, and
        // only for items that pass ImpressionFilter.
        impressionHelper = ImpressionHelper<Any>(view.findViewById<RecyclerView>(R.id.usefulList))
            .setIntervalMillis(200)
            .setDistinct(distinct)
            .setVisibilityCheck(ImpressionFilter)
            .setCallback(impressionCallback)
        impressionHelper?.start()
    }

    fun setGuideVisible(isShow: Boolean) {
        view.findViewById<LinearLayout>(R.id.usefulGuide).showIf(isShow)
    }


    fun observeLoadFinish(loadFinish: () -> Boolean): Observable<Unit> {
        // Uses the same list that onLoad configured, and passes loadFinish to the extension
        // unchanged.
        return view.findViewById<RecyclerView>(R.id.usefulList).loadMoreHorizontal(loadFinish = loadFinish)
    }

    fun stopImpressions() {
        impressionHelper?.stop()
    }

    fun setTitleFollow(hasFollow: Boolean) {
        // True shows knowledge_useful_title, and false shows the recommend variant.
        view.findViewById<TextView>(R.id.usefulTitle).setText(
            (if (hasFollow) R.string.knowledge_useful_title else R.string.knowledge_useful_recommend_title))
    }

    override fun onLoad() {
        super.onLoad()
        view.findViewById<RecyclerView>(R.id.usefulList).layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        // The spacing is 20 dp, converted with the system display metrics. For example, at density
        // 2.0 that is 40 px. toInt drops any fraction.
        view.findViewById<RecyclerView>(R.id.usefulList).addItemDecoration(
            SpaceItemDecoration2(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt(),
                horizontal = true
            )
        )
    }

    fun bindAdapter(adapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.usefulList).adapter = adapter
    }

    // Visibility check used by the impression helper for each list item
    object ImpressionFilter : (Int, View) -> Boolean {
        /**
         * The position is ignored. Only the item view's visibility decides, checked with a
         * threshold of 1.0f.
         */
        override fun invoke(p1: Int, p2: View): Boolean {
            return isImpressed(p1, p2)
        }

        private fun isImpressed(position: Int, view: View): Boolean {
            return view.checkViewVisible(1.0f)
        }
    }
}
