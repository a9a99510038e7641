/*
 * Shows how much disk space the cache and drafts use. It reads sizes from the shared
 * StorageHintChecker fields and writes the formatted sizes, a percentage, the clean button's state
 * and a two-value chart into the wrapped view. It also exposes click streams for the clean, draft
 * and back buttons for the caller to subscribe to. bindData is the refresh entry and reflects
 * whatever the fields hold when it is called. Because it writes the text before the chart, the
 * chart step can still replace a zero totalStorage afterwards.
 */
package app.cache.manage

import android.widget.ImageView
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.keyboard.FontCache
import com.meltezo.mydemo.DiskUsageView
import com.lorvodex.resource_library.R
import com.lorvodex.resource_library.cache_manage.DiskCacheManageView
import io.reactivex.Observable
import util.storage.formatSize
import xy.utils.ext.throttleClicks

class DiskCacheManagePresenter(
    view: DiskCacheManageView
) : ViewWrapper<DiskCacheManageView>(view) {

    /**
     * 设置 已用空间/总空间 的百分比
     */
    private fun formatUsedSpacePercent(): String {
        // Integer arithmetic truncates, so 0.5% becomes 0; for example 300 * 100 / 1000 = 30. This
        // line runs before updateUsageChart guards a zero total, so a zero total is treated here
        // as 0 percent when called from bindData.
        var usedSpacePercent: Long = if (StorageHintChecker.totalStorage == 0L) 0L else StorageHintChecker.totalCacheSize * 100 / StorageHintChecker.totalStorage
        // Below one percent the second string resource is used with a fixed argument of 1. For
        // example, 5 * 100 / 1000 = 0 still shows 1.
        if (usedSpacePercent < 1) {
            // 不足 1% 时按 1 显示
            val str = view.context?.getString(R.string.resource_used_space_in_percent_str_2)
            // The !! throws if the view has no context when this runs.
            return String.format(str!!, 1L)
        } else {
            val str = view.context?.getString(R.string.resource_used_space_in_percent_str_1)
            return String.format(str!!, usedSpacePercent)
        }
    }

    /**
     * 更新进度条
     */
    private fun updateUsageChart() {
        // A zero total would make the float ratios Infinity or NaN. Long.MAX_VALUE makes both
        // about 0 instead. The value stays in the shared field, so later calls to
        // formatUsedSpacePercent divide by it too.
        if (StorageHintChecker.totalStorage == 0L) {
            StorageHintChecker.totalStorage = Long.MAX_VALUE;
        }
        // With total 1000, free 400 and cache 100, the chart gets 0.1 for cache and 0.6 for used
        // space.
        val chartPercent: Float = StorageHintChecker.totalCacheSize * 1.0f / StorageHintChecker.totalStorage
        val usagePercent = (StorageHintChecker.totalStorage - StorageHintChecker.freeStorage) * 1.0f / StorageHintChecker.totalStorage
        view.findViewById<DiskUsageView>(R.id.disk_usage_view).setUsagePercents(chartPercent, usagePercent)
    }

    /**
     * Callers subscribe to start cleaning. Enabling or disabling is done in bindData.
     */
    fun cleanDiskCacheClicks(): Observable<Unit> {
        return view.findViewById<TextView>(R.id.clean_diskcache_btn).throttleClicks()
    }

    fun applyButtonStyles() {
        view.findViewById<TextView>(R.id.clean_diskcache_btn).setTextColor(view.resources.getColor(R.color.xhsTheme_colorWhite))
        // This requires a non-null context. The font is loaded by FontCache from the app assets.
        val typeface = FontCache.getTypefaceFromAssets("fontsfree_net_sf_compact_rounded_semibold.ttf", view.context!!)
        view.findViewById<TextView>(R.id.xhs_used_space_num_tv).typeface = typeface
    }

    fun manageDraftClicks(): Observable<Unit> {
        return view.findViewById<TextView>(R.id.manage_draft_btn).throttleClicks()
    }

    /**
     * 更新UI
     */
    fun bindData() {
        // 已用空间 x G
        val xhsUSedSpaceNumTV = view.findViewById<TextView>(R.id.xhs_used_space_num_tv)
        xhsUSedSpaceNumTV.text = formatSize(StorageHintChecker.totalCacheSize)
        // 缓存大小
        view.findViewById<TextView>(R.id.xhs_diskcache_size_tv).text = formatSize(StorageHintChecker.cacheSize)
        // 草稿大小
        view.findViewById<TextView>(R.id.xhs_draft_size_tv).text = formatSize(StorageHintChecker.draftSize)
        // 已用空间百分比
        view.findViewById<TextView>(R.id.xhs_used_space_percent_tv).text = formatUsedSpacePercent()
        // 如果没有垃圾，则按钮置灰，不可点击
        if (StorageHintChecker.cacheSize <= 0L) {
            // Only cacheSize controls the button, so drafts alone leave it disabled even though
            // they count toward the used total.
            view.findViewById<TextView>(R.id.clean_diskcache_btn).isEnabled = false
            view.findViewById<TextView>(R.id.clean_diskcache_btn).background =
                    view.resources.getDrawable(R.drawable.resource_clean_diskcache_btn_bg_shape_disabled)
            view.findViewById<TextView>(R.id.clean_diskcache_btn)
                .setTextColor(view.resources.getColor(R.color.xhsTheme_colorGrayLevel3))
        } else {
            // This branch sets the enabled look again, so a later bindData after new sizes arrive
            // can undo the disabled state.
            view.findViewById<TextView>(R.id.clean_diskcache_btn).isEnabled = true;
            view.findViewById<TextView>(R.id.clean_diskcache_btn).background =
                view.resources.getDrawable(R.drawable.resource_clean_diskcache_btn_bg_shape)
            view.findViewById<TextView>(R.id.clean_diskcache_btn)
                .setTextColor(view.resources.getColor(R.color.xhsTheme_colorWhite))
        }
        // 更新进度条
        updateUsageChart();
    }

    /**
     * The back icon gets the same throttled click stream as the buttons.
     */
    fun backClicks(): Observable<Unit> {
        return view.findViewById<ImageView>(R.id.back_icon).throttleClicks()
    }
}
