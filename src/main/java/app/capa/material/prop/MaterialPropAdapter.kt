/*
 * Binds a horizontal strip of prop items, using a separate layout for each of three item types: a
 * cancel entry, selectable props and empty entries. convert passes cancel and empty entries a
 * margin derived from half the screen width, while prop entries load a cover image and show or
 * hide a selection marker. Tapping a prop goes through removeItem, which lets PropItem.handleClick
 * update the shared list and redraws it, then calls the click listener inside
 * NetworkState.execute. selectNearestItem and calculateCenterOffset measure laid-out children
 * against a centre point, to move the selection or to return a scroll distance.
 */
package app.capa.material.prop

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import app.capa.commons2.NetworkState
import app.image.setImageUriString
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.capture.widget.CameraMaterialMenuView
import kotlinx.android.synthetic.main.capa_camera_metrial_item_empty.view.*
import kotlinx.android.synthetic.main.capa_cancel_prop_item.view.*
import kotlinx.android.synthetic.main.capa_select_prop_item.view.*
import xy.utils.device.DisplayUtils
import xy.utils.ext.hide
import xy.utils.ext.show

class MaterialPropAdapter(dataList: ArrayList<PropItem>, listener: ((position: Int) -> Unit)?, cancelListener: (() -> Unit)?) : com.chad.library.adapter.base.BaseMultiItemQuickAdapter<PropItem, com.chad.library.adapter.base.BaseViewHolder>(dataList) {
    /**
     * Both listeners are nullable; when null, a tap still updates the list but no callback runs.
     */
    var mClickListener = listener
    var mCancelListener = cancelListener

    init {
        addItemType(PropItem.typeCancel, R.layout.capa_cancel_prop_item)
        addItemType(PropItem.typeProp, R.layout.capa_select_prop_item)
        addItemType(PropItem.typeEmpty, R.layout.capa_camera_metrial_item_empty)
    }

    private fun bindItemView(holder: com.chad.library.adapter.base.BaseViewHolder?, model: PropItem?) {
        holder?.convertView?.apply {
            metrialImage?.let {
                // The image is requested at 28 dp converted to pixels with the system display
                // metrics, for both width and height.
                setImageUriString(it,
                        model?.material?.coverUrl,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28F, Resources.getSystem().displayMetrics).toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28F, Resources.getSystem().displayMetrics).toInt())
            }
            if (model?.isSelected == true) {
                selectView?.show()
            } else {
                selectView?.hide()
            }
            itemLayout?.setOnClickListener {
                // Position is read when the tap happens, not at bind time, so it follows later
                // insertions or moves.
                val k = holder.adapterPosition
                removeItem(k)
                NetworkState.execute {
                    mClickListener?.invoke(k)
                }
            }
        }
    }

    fun removeItem(position: Int) {
        // getOrNull turns an out-of-range position into a no-op with no redraw.
        mData.getOrNull(position)?.let {
            PropItem.handleClick(mData, it)
            notifyDataSetChanged()
        }
    }

    /**
     * 选中最近的item
     */
    fun selectNearestItem(containerLeft: Int, containerRight: Int) {
        // If the selected item's view is not currently laid out, findViewByPosition returns null
        // and the selection stays unchanged.
        val k = PropItem.selectedIndex(data)
        val findViewByPosition = recyclerView?.layoutManager?.findViewByPosition(k)
        if (findViewByPosition != null) {
            val centerX = (findViewByPosition.right + findViewByPosition.left) / 2
            // Example: containerLeft 0 and containerRight 1080 give centre 540; a view spanning
            // 500 to 580 has centre 540 and offset 0.
            val containerCenter = (containerLeft + containerRight) / 2
            var nearestDistance = Math.abs(centerX - containerCenter)
            var nearestIndex = k
            data.forEachIndexed { index, model ->
                val offset = if (model.itemType == PropItem.typeProp || model.itemType == PropItem.typeCancel) {
                    recyclerView?.layoutManager?.findViewByPosition(index)?.let {
                        (it.right + it.left) / 2 - containerCenter
                    }
                } else {
                    null
                }
                if (offset != null) {
                    // Compares each candidate with the closest distance from the container centre
                    // found so far, starting from the selected view's distance.
                    if (Math.abs(offset) < nearestDistance) {
                        nearestDistance = Math.abs(offset)
                        nearestIndex = index
                    }
                }
            }
            // Only a strictly closer item moves the selection, so on a tie the current item keeps
            // it.
            if (nearestIndex != k) {
                data[nearestIndex].isSelected = true
                data[k].isSelected = false
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Pixel sizes are computed once, when the companion object is first used.
         */
        val ITEM_SIZE = DisplayUtils.dp2px(38f)
        val ITEM_PADDING = DisplayUtils.dp2px(2f)
    }

    override fun convert(holder: com.chad.library.adapter.base.BaseViewHolder?, model: PropItem?) {
        val itemType = holder?.itemViewType
        val itemView = holder?.convertView
        // With more than three items the margin is screenWidth/2 - (ITEM_SIZE/2 + 3*ITEM_PADDING),
        // otherwise screenWidth/2 + ITEM_SIZE/2. For example, a 1080 px screen with sizes of 114
        // and 6 px gives 465 or 597.
        val padding = DisplayUtils.getScreenWidth() / 2 - ((if (data.size > 3) ((ITEM_SIZE / 2) + (ITEM_PADDING * 3)) else -ITEM_SIZE / 2))
        when (itemType) {
            PropItem.typeCancel -> {
                CameraMaterialMenuView.setItemMargin(itemView?.cancelItemLayout, padding, -1)
                itemView?.cancelView?.setOnClickListener { mCancelListener?.invoke() }
            }
            PropItem.typeProp -> {
                bindItemView(holder, model)
            }
            PropItem.typeEmpty -> {
                CameraMaterialMenuView.setItemMargin(itemView?.emptyView, padding, -1)
            }
        }
    }

    /**
     * Returns the signed distance from the container centre to the centre of the closest prop or
     * cancel view, or 0 when none is laid out. containerCenter is half the screen width and is
     * used only as the largest offset allowed.
     */
    fun calculateCenterOffset(containerLeft: Int, containerRight: Int): Int {
        val centerX = (containerLeft + containerRight) / 2
        val containerCenter = DisplayUtils.getScreenWidth() / 2
        var bestOffset: Int? = null
        var bestView: View? = null
        var position = -1
        //只有两项时，直接以第一项为基准计算偏移
        return if (data.size == 2) {
            recyclerView?.layoutManager?.findViewByPosition(0)?.let {
                // Half of the 28 dp size, in pixels, is subtracted from the first view's right
                // edge; if that view is not laid out the result is 0.
                val offsetXInDp = it.right - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28F, Resources.getSystem().displayMetrics).toInt() / 2
                (offsetXInDp - centerX)
            } ?: 0
        } else {
            data.forEachIndexed { index, model ->
                val view = if (model.itemType == PropItem.typeProp || model.itemType == PropItem.typeCancel) {
                    recyclerView?.layoutManager?.findViewByPosition(index)
                } else {
                    null
                }
                if (view != null) {
                    val offset = (view.right + view.left) / 2 - centerX
                    // Views whose offset is half the screen width or more are skipped, and strict
                    // comparison keeps the earliest of equally close views.
                    if (Math.abs(offset) < containerCenter && (bestOffset == null || (Math.abs(offset) < Math.abs(bestOffset!!)))) {
                        bestOffset = offset
                        bestView = view
                        position = index
                    }
                }
            }

            bestView?.let {
                if (position in 0 until data.size) {
                    // handleCentered runs only when some view qualified, and it changes the shared
                    // list without a redraw here.
                    PropItem.handleCentered(mData, mData[position])
                }
            }
            bestOffset ?: 0
        }
    }
}
