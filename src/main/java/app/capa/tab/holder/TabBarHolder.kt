/*
 * Drives a two-tab bar (template and album): it keeps the selection visuals in sync and exposes
 * tab clicks as a stream. All visual selection goes through selectTab. selectTab first clears both
 * tab texts via resetTabs, then bolds and selects the chosen text and shows only its indicator.
 * onLoad starts the bar on TEMPLATE. selectionEvents merges clicks from both texts into TabType
 * values but never calls selectTab, so the subscriber must pass the value back to update the bar.
 */
package app.capa.tab.holder

import account.login.check.throttleLoginCheckClicks
import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Typeface
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import app.capa.commons2.ViewAnimHelper
import app.capa.tab.holder.item.TabType
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.entrance.tab.TabBarView
import io.reactivex.Observable
import xy.utils.ext.hide
import xy.utils.ext.show
import xy.utils.ext.throttleClicks

class TabBarHolder(view: TabBarView) : ViewWrapper<TabBarView>(view) {

    /**
     * resetTabs clears every entry here, so a new tab text must be added to this list or it stays
     * bold and selected after switching away.
     */
    private val tabViews = listOf(
        view.findCachedView<TextView>(R.id.tabTemplateText),  // 0
        view.findCachedView<TextView>(R.id.tabAlbumText), // 1
    )

    override fun onLoad() {
        super.onLoad()
        selectTab(TabType.TEMPLATE)
    }

    fun selectTab(selectItem: TabType) {
        // Clearing first means only the chosen tab ends up bold and selected, whatever was
        // selected before.
        resetTabs()
        when (selectItem) {
            TabType.TEMPLATE -> {
                view.findCachedView<TextView>(R.id.tabTemplateText).apply {
                    isSelected = true
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                view.findCachedView<View>(R.id.templateIndicator).show()
                // Indicators are not touched by resetTabs, so each branch sets both of them
                // explicitly.
                view.findCachedView<View>(R.id.albumIndicator).hide()
            }
            TabType.ALBUM -> {
                view.findCachedView<TextView>(R.id.tabAlbumText).apply {
                    isSelected = true
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                view.findCachedView<View>(R.id.templateIndicator).hide()
                view.findCachedView<View>(R.id.albumIndicator).show()
            }

            else -> {
            }
        }
    }

    // Slides the template indicator horizontally to the given offset.
    private fun animateIndicator(offsetX: Int) {
        AnimatorSet().apply {
            val animList: Array<Animator?> = arrayOfNulls(1)
            animList[0] =
                ViewAnimHelper.createTranslationXAnimatorDefault(
                    view.findCachedView<View>(R.id.templateIndicator),
                    offsetX.toFloat()
                )
            playTogether(*animList)
            interpolator = AccelerateDecelerateInterpolator()
            duration = 200
            start()
        }
    }

    private fun resetTabs() {
        for (tab in tabViews) {
            tab.isSelected = false
            tab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    fun getTemplateText(): TextView {
        return view.findCachedView(R.id.tabTemplateText)
    }

    fun getAlbumText(): TextView {
        return view.findCachedView(R.id.tabAlbumText)
    }

    /**
     * Album clicks go through throttleLoginCheckClicks instead of throttleClicks, so the two tabs
     * are filtered differently before mapping to TabType.
     */
    fun selectionEvents(): Observable<TabType> {
        return Observable.merge(
            listOf(
                view.findCachedView<TextView>(R.id.tabTemplateText)
                    .throttleClicks()
                    .map { TabType.TEMPLATE },
                view.findCachedView<TextView>(R.id.tabAlbumText)
                    .throttleLoginCheckClicks()
                    .map { TabType.ALBUM }
            ))
    }

}
