/*
 * Wraps the knowledge search view so its background can fade in and its keyboard-hiding subject
 * can be reached.
 */
package app.knowledge.page2

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import app.core.controller.ViewWrapper
import com.lorvodex.top.knowledge.search.KnowledgeSearchView
import com.lorvodex.xhstheme.R
import skin.utils.SkinResourceUtils

class SearchBackgroundPresenter(
    view : KnowledgeSearchView
) : ViewWrapper<KnowledgeSearchView>(view) {

    /**
     * 绘制 This 布局的背景颜色
     */
    fun startBackgroundFade(): ValueAnimator {
        // ofInt holds the two skin colors as raw ints over 300 ms. Without the ArgbEvaluator set
        // below, the whole int would be interpolated instead of each color channel.
        val newAnimator = ValueAnimator.ofInt(
            SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel7_alpha_0) ,
            SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel7)
        )
            .setDuration(300)
        // 添加插值器
        newAnimator.interpolator = AccelerateDecelerateInterpolator()

        newAnimator.setEvaluator(ArgbEvaluator())
        newAnimator.addUpdateListener { animation ->
            val color = animation.animatedValue as Int
            // 设置每一帧的颜色
            view.setBackgroundColor(color)
        }
        newAnimator.start()
        // The animator is returned already started, so the caller can cancel it or add listeners.
        return newAnimator
    }

    /**
     * 用于触发 隐藏键盘
     */
    fun getHideKeyboardSubject() = view.hideKeyboardSubject
}
