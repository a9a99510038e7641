/*
 * Wraps the interest view: onLoad sets up a three-column grid with spacing, and setAdapter
 * attaches the list adapter. Other methods report clicks on the finish button and toggle whether
 * it is enabled. Impression tracking is started with setupImpressionTracking and must be ended
 * with stopImpressionTracking, which releases the helper they both use.
 */
package app.category.favor

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.lorvodex.top.R
import com.lorvodex.top.splash.interest.InterestView
import io.reactivex.Observable
import me.drakeet.multitype.MultiTypeAdapter
import widget.recycler.decoration.GridSpacingDecoration as GridSpacingItemDecoration
import impression.visibility.ImpressionHelper
import impression.visibility.checkViewVisible
import xy.utils.ext.throttleClicks

class InterestUi(view: InterestView) : ViewWrapper<InterestView>(view) {

    /**
     * Null until tracking starts and again after it stops.
     */
    private var impressionHelper: ImpressionHelper<Any>? = null

    /**
     * 初始化曝光监听
     */
    fun setupImpressionTracking(
        distinct: (position: Int, view: View) -> String,
        impressionCallback: (position: Int, view: View) -> Unit
    ) {
        // Checks the interest list every 100 ms and counts an item only when it is fully visible,
        // at a visible ratio of 1.0. The distinct function gives each item its key.
        val impressionHelper = ImpressionHelper<Any>(view.findViewById(R.id.interestList))
            .setIntervalMillis(100L)
            .setDistinct(distinct)
            .setVisibilityCheck { position, targetView ->
                targetView.checkViewVisible(1.0f)
            }
            .setCallback(impressionCallback)
        impressionHelper.start()
        // Kept so that stopImpressionTracking can stop this helper later.
        this.impressionHelper = impressionHelper
    }

    fun finishClicks(): Observable<Unit> {
        // Emits a throttled stream of finish-button clicks for the controller to subscribe to.
        return view.findViewById<TextView>(R.id.finishBtn).throttleClicks()
    }


    /**
     * 停止曝光监听，并释放资源
     */
    fun stopImpressionTracking() {
        impressionHelper?.stop()
        // Clearing the reference makes any later stop call do nothing.
        impressionHelper = null
    }

    fun setFinishButtonEnabled(isEnable: Boolean) {
        view.findViewById<TextView>(R.id.finishBtn).isEnabled = isEnable
        // The label follows the enabled state, so the user can see whether finishing is allowed.
        if (isEnable) {
            view.findViewById<TextView>(R.id.finishBtn).setText(R.string.splash_interest_finish_btn_enable)
        } else {
            view.findViewById<TextView>(R.id.finishBtn).setText(R.string.splash_interest_finish_btn_disable)
        }
    }

    override fun onLoad() {
        super.onLoad()
        view.findViewById<RecyclerView>(R.id.interestList).apply {
            // Three columns, scrolling vertically, not reversed.
            val gridLayoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            layoutManager = gridLayoutManager
            // Turns 15 dp into pixels using the system display density. For example, a density of
            // 2.0 gives 30 px; toInt drops any fraction.
            val spacePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics
            ).toInt()
            addItemDecoration(
                GridSpacingItemDecoration(
                    gridLayoutManager.spanCount,
                    spacePx,
                    false,
                    0
                )
            )
        }

    }

    fun setAdapter(adapter: MultiTypeAdapter) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.interestList)
        recyclerView.adapter = adapter
    }
}
