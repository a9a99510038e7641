/*
 * Fades a SearchView's background from a transparent skin gray to the opaque skin gray over 300
 * ms, and passes on the view's keyboard-hide subject. The running animator is returned so the
 * caller can cancel it.
 */
package app.search.di

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import app.core.controller.ViewWrapper
import com.telnono.index.R
import com.lorvodex.top.search.SearchView
import io.reactivex.subjects.Subject
import skin.utils.SkinResourceUtils

class SearchBackgroundAnimator(view: SearchView) :
    ViewWrapper<SearchView>(view) {

    fun startBackgroundFade(): ValueAnimator? {
        val animator =
            ValueAnimator.ofInt(
                SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel7_alpha_0),
                SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel7)
            ).setDuration(300)
        animator.interpolator = AccelerateDecelerateInterpolator()
        // ArgbEvaluator blends each color channel separately. Without it, the packed ARGB ints
        // would be interpolated as plain numbers and pass through unrelated colors.
        animator.setEvaluator(ArgbEvaluator())
        animator.addUpdateListener { animation ->
            view.setBackgroundColor(animation.animatedValue as Int)
        }
        animator.start()
        return animator
    }

    fun hideKeyboardSubject(): Subject<Unit> = view.hideKeyboardSubject
}
