/*
 * Binds a list of beauty effect items, each showing an icon, name, selection state and optional
 * tab indicator. The adapter holds the selected index and a per-position indicator list, and the
 * single binder type reads both when each row is bound. Item spacing comes from a lazily computed
 * gap that splits the leftover screen width. Edge items get a full gap on their outer side, and
 * neighbours get half gaps.
 */
package beauty.filter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar

import app.bgm.BeautifyEffectBean
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemAdapter
import app.ui.dialog.ItemBinder
import app.ui.dialog.ItemViewHolder
import xy.utils.device.DisplayUtils
import xy.utils.ext.gone
import xy.utils.ext.hide
import xy.utils.ext.visible
import app.image.loader.loadResourceImage
import com.lorvodex.capa.lib.R
import com.lorvodex.widgets.XYImageView

class BeautifyFilterAdapter(
    mDataList: MutableList<BeautifyEffectBean>
) : ItemAdapter<BeautifyEffectBean>(mDataList) {

    var selectItemIndex = 0
        set(value) {
            // Only a real change rebinds; the whole list is refreshed so the previously selected
            // item loses its highlight too.
            if (value != selectItemIndex) {
                field = value
                notifyDataSetChanged()
            }
        }

    var userHasChanged: Boolean = false

    /**
     * Read by position when binding, so it needs at least as many entries as the adapter has
     * items, or binding throws IndexOutOfBoundsException.
     */
    var tabIndicatorList: MutableList<Boolean> = ArrayList()

    override fun getItemType(item: BeautifyEffectBean?): Int {
        // Every item uses the same type, so createItem always returns the same binder kind.
        return 0
    }

    override fun createItem(type: Int): ItemBinder<*> {
        return FilterItemBinder()
    }

    companion object {
        /**
         * item 左右间距, 使用 lazy 让其在第一次调用时初始化
         */
        val ITEM_PADDING: Int by lazy {
            // Computed once on first access; later screen width changes do not update it.
            computeItemGap().toInt()
        }

        /**
         * 屏幕宽度减去固定宽度后, 剩余空间平均分为四份
         */
        private fun computeItemGap(): Float {
            val spacingLeft = DisplayUtils.dp2px(76f)
            val spacingDesciptDisplay = DisplayUtils.dp2px(15f)
            val spacingItemTotal = DisplayUtils.dp2px(56f) * 4
            val spacingRight = DisplayUtils.dp2px(28f)
            val spacingTotal = spacingLeft + spacingDesciptDisplay + spacingItemTotal + spacingRight
            // The fixed parts total 343 dp; on a 375 dp wide screen at density 2 that gives (750 -
            // 686) / 4 = 16 px per gap.
            return (DisplayUtils.getScreenWidth() - spacingTotal) / 4f
        }
    }

    /**
     * 实际的 Item 配置
     */
    @SuppressLint("CodeCommentClass")
    inner class FilterItemBinder : ClickableItem<BeautifyEffectBean>() {
        /**
         * Captured when the binder is created, so the last-item branch compares against the list
         * size at that moment.
         */
        private val dataSize = this@BeautifyFilterAdapter.items.size

        override fun getLayoutRes(): Int = R.layout.capa_item_image_filter

        override fun onBindItem(
            viewHolder: ItemViewHolder,
            beautifyEffectBean: BeautifyEffectBean,
            position: Int
        ) {
            viewHolder.get<XYImageView>(R.id.filterImageView).apply {
                // The first position always shows a fixed drawable, sized 56 dp square through the
                // system display metrics; the others look up an icon by beautyId.
                if (position == 0) {
                    val iconSize = 56f
                    loadResourceImage(
                        R.drawable.capa_no_beauty_icon,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            iconSize,
                            Resources.getSystem().displayMetrics
                        ).toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            iconSize,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    )
                } else {
                    setImageResource(BeautifyEffectBean.getIconResId(beautifyEffectBean.beautyId))
                }
            }

            // Runs before the selection check because it clears coverView's background; a recycled
            // view would otherwise keep the checked drawable.
            hideProgress(viewHolder)

            viewHolder.getTextView(R.id.filterNameView).let { view ->
                view.text = beautifyEffectBean.name

                val coverView = viewHolder.get<View>(R.id.coverView)
                val isSelected = position == selectItemIndex
                viewHolder.convertView.isSelected = isSelected
                if (isSelected) {
                    coverView.setBackgroundResource(R.drawable.capa_edit_checked)
                }

                // Selection shows as bold text and the checked cover; the text colour is the same
                // for every item.
                view.paint.isFakeBoldText = isSelected
                view.setTextColor(mContext.resources.getColor(R.color.capa_white_alpha_70))
            }

            val filterItemLayout = viewHolder.get<View>(R.id.filterItemLayout)

            val gapLine = viewHolder.get<View>(R.id.gapLine)

            val tabIndicator = viewHolder.get<View>(R.id.tabIndicator)
            // Position 0 overrides this below and always hides the indicator.
            if (tabIndicatorList[position]) {
                tabIndicator.visible()
            } else {
                tabIndicator.gone()
            }

            // bind item padding
            when (position) {
                0 -> {
                    gapLine.visible()
                    tabIndicator.gone()
                    filterItemLayout.setPadding(
                        ITEM_PADDING,
                        filterItemLayout.paddingTop,
                        ITEM_PADDING / 2,
                        filterItemLayout.paddingBottom
                    )
                }
                dataSize - 1 -> {
                    gapLine.hide()
                    // item 左右是不均匀分布
                    filterItemLayout.setPadding(
                        ITEM_PADDING / 2,
                        filterItemLayout.paddingTop,
                        ITEM_PADDING,
                        filterItemLayout.paddingBottom
                    )
                }
                else -> {
                    gapLine.hide()
                    filterItemLayout.setPadding(
                        ITEM_PADDING / 2,
                        filterItemLayout.paddingTop,
                        ITEM_PADDING / 2,
                        filterItemLayout.paddingBottom
                    )
                }
            }
        }

        //隐藏 progress 和下载图标, 并清除 coverView 背景
        private fun hideProgress(viewHolder: ItemViewHolder) {
            val progressBar = viewHolder.get<ProgressBar>(R.id.progress)
            val ivDownload = viewHolder.getImageView(R.id.iv_download)
            val coverView = viewHolder.get<View>(R.id.coverView)

            ivDownload.visibility = View.GONE
            progressBar.visibility = View.GONE
            coverView.setBackgroundResource(com.lorvodex.xhstheme.R.color.xhsTheme_colorTransparent)
        }
    }
}
