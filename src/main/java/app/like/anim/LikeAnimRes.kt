/*
 * Builds light and dark like-button configurations, each pairing an icon and an animation for the
 * normal and selected states, plus a holder that picks one by the current theme.
 * commentLikeThemeRes chooses via night mode and caches the result. It registers for skin changes
 * when it is created, and each change rebuilds the cached choice.
 */
package app.like.anim

import lib.ui.skin.ActivityUtils
import app.theme.skin.SkinContext
import like.anim.LikeIconConfig
import com.lorvodex.top.ui.R
import com.lorvodex.utils.XYUtilsCenter

object LikeAnimRes {
    /**
     * 点赞动画
     */
    val noteCardLikeLottieRes: LikeIconConfig by lazy(LazyThreadSafetyMode.NONE) {
        LikeIconConfig()
            .setNormalAnimation("video/like/comment_favorite_confirm.json")
            .setSelectedIcon(R.drawable.comment_engage_like_fill)
            .setSelectedAnimation("video/like/comment_favorite_cancel.json")
            .setNormalIcon(R.drawable.comment_engage_like_solid)
    }

    /**
     * 暗黑模式下的点赞动画
     */
    val noteCardLikeDarkLottieRes: LikeIconConfig by lazy(LazyThreadSafetyMode.NONE) {
        LikeIconConfig()
            .setNormalAnimation("anim/view/like_big_dark.json")
            .setSelectedIcon(R.drawable.red_view_icon_like_red_dark_90)
            .setSelectedAnimation("anim/view/like_big_cancel_dark.json")
            .setNormalIcon(R.drawable.red_view_icon_like_grey_dark_90)
    }

    // 主题下的点赞动画
    // 主要是用于暗黑模式匹配
    val commentLikeThemeRes: ThemeAnimRes<LikeIconConfig> by lazy(LazyThreadSafetyMode.NONE) {
        object : ThemeAnimRes<LikeIconConfig>() {
            override fun createRes(): LikeIconConfig {
                // Both branches return the lazy singletons, so a theme switch only swaps which
                // instance is cached.
                return if (ActivityUtils.isNightMode(XYUtilsCenter.getApp())) {
                    noteCardLikeDarkLottieRes
                } else {
                    noteCardLikeLottieRes
                }
            }
        }
    }

    abstract class ThemeAnimRes<T> : SkinContext.OnSkinChangeListener {
        private var themeRes: T? = null

        init {
            // This runs on the first read of commentLikeThemeRes; if SkinContext.get() returns
            // null, nothing is registered and the cached value never refreshes.
            SkinContext.get()?.addListener(this)
        }

        /**
         * 创建不同主题下的动画资源
         */
        abstract fun createRes(): T

        fun getTheme(): T {
            if (themeRes == null) {
                themeRes = createRes()
            }
            // The throw is reached only when createRes returns null.
            return themeRes?.apply { } ?: throw ClassCastException("MatrixLottieAnimationRes: themeRes can not cast to T!")
        }

        override fun onSkinChanged(skinManager: SkinContext?, oldSkin: Int, newSkin: Int) {
            // This rebuilds on every skin change, whatever the old and new values are.
            themeRes = createRes()
        }
    }
}
