package com.telnono.index.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.lorvodex.widgets.XYTabLayout
import com.telnono.index.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The home tab: the header, the row of channel tabs with the search entry, the channels' pages,
 * and the places for the post progress and the float ball.
 */
class HomeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle) {

    private val visibilities = PublishSubject.create<Boolean>()

    val homeTabLayout: XYTabLayout
        get() = findViewById(R.id.homeTabLayout)

    val homeViewPager: ViewPager
        get() = findViewById(R.id.homeViewPager)

    val homeSearch: View
        get() = findViewById(R.id.homeSearch)

    val floatBallContainer: FrameLayout
        get() = findViewById(R.id.floatBallContainer)

    /** Whether the home tab is seen, each time that changes (another tab shown over it, say). */
    fun visibilityChanges(): Observable<Boolean> = visibilities.hide()

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        visibilities.onNext(isVisible)
    }
}
