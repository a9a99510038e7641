/*
 * Binds filter entities into list rows of a multi-item quick adapter, each showing a cover image,
 * name, use count, creator name and avatar, and a collect icon. convert runs every bind step for
 * each row. The use and collect buttons look up their entity from the holder's layout position at
 * click time and pass it to callbacks. The cover width is computed on first bind and reused for
 * later rows.
 */
package capa.filter.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import app.image.setImageUriString
import app.tags.loadmore.LoadMoreFooter
import capa.filter.bean.FilterEntity
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.capa.lib.R
import com.lorvodex.widgets.XYImageView
import fresco.extensions.loadImage
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import xy.utils.device.DisplayUtils

/**
 * Rows register only layout type 0. The constructor callback receives taps on the use button.
 */
@Suppress("NAME_SHADOWING")
class FilterAdapter(data: MutableList<FilterEntity>, callBack: (FilterEntity, Int) -> Unit) : BaseMultiItemQuickAdapter<FilterEntity, BaseViewHolder>(data) {

    /**
     * Receives the entity, its position and the requested collected state, which is the negation
     * of the current one. The adapter changes neither isCollected nor the icon itself.
     */
    var filterCollectListener: ((FilterEntity, Int, Boolean) -> Unit)? = null

    private var filterUserListener: ((FilterEntity, Int) -> Unit)? = null

    /**
     * Zero means not yet computed; bindFilterImage fills it once.
     */
    private var filterImageWidth = 0
    /**
     * 230dp converted to pixels with the system display metrics, e.g. 690 at density 3.
     */
    private var filterImageHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 230f, Resources.getSystem().displayMetrics).toInt()

    init {
        addItemType(0, R.layout.capa_filter_lib_item)
        setLoadMoreView(LoadMoreFooter())
        this.filterUserListener = callBack
    }

    override fun convert(viewHolder: BaseViewHolder, filterEntity: FilterEntity) {
        // Rows whose imageList is null or empty get no binding. This also keeps bindFilterImage
        // from reading index 0 of an empty list.
        if (!filterEntity.imageList.isNullOrEmpty()) {
            bindFilterName(viewHolder, filterEntity)
            bindUseCount(viewHolder, filterEntity)
            bindFilterImage(filterEntity, viewHolder)
            bindUserName(viewHolder, filterEntity)
            bindClickListeners(viewHolder)
            bindCreatorAvatar(filterEntity, viewHolder)
            bindCollectIcon(viewHolder, filterEntity)
        }
    }

    private fun bindUserName(viewHolder: BaseViewHolder, filterEntity: FilterEntity) {
        val userNameView: TextView = viewHolder.itemView.findViewById(R.id.tvUserName)
        userNameView.text = filterEntity.creatorName
    }

    private fun bindCreatorAvatar(filterEntity: FilterEntity, viewHolder: BaseViewHolder) {
        val creatorAvatar: SimpleDraweeView = viewHolder.itemView.findViewById(R.id.ivCreatorAvator)
        creatorAvatar.loadImage(filterEntity.userImageUrl)
    }

    private fun bindCollectIcon(viewHolder: BaseViewHolder, filterEntity: FilterEntity) {
        val collectIV: ImageView = viewHolder.itemView.findViewById(R.id.ivCollect)
        if (filterEntity.isCollected) {
            collectIV.setImageResource(R.drawable.capa_filter_collected)
        } else {
            collectIV.setImageResource(R.drawable.capa_filter_collect)
        }
    }

    private fun bindFilterImage(filterEntity: FilterEntity, viewHolder: BaseViewHolder) {
        if (filterImageWidth == 0) {
            // Two 15dp margins are subtracted. At density 3 each margin is 45px, so the width is
            // DisplayUtils.h() minus 90.
            filterImageWidth = DisplayUtils.h() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt() * 2
        }
        val filterImageView: XYImageView = viewHolder.itemView.findViewById(R.id.filterImageView)
        filterImageView.setImageUriString(filterEntity.imageList[0], filterImageWidth, filterImageHeight)

        val hierarchy = filterImageView.hierarchy
        val dp8 = DisplayUtils.b(8.0f)
        // Radii run top-left, top-right, bottom-right, bottom-left, so only the top two corners
        // are rounded.
        val cp = com.facebook.drawee.generic.RoundingParams.fromCornersRadii(dp8, dp8, 0.0f, 0.0f)// 图片圆角
        hierarchy.setRoundingParams(cp)
    }

    private fun bindFilterName(viewHolder: BaseViewHolder, filterEntity: FilterEntity) {
        val nameView: TextView = viewHolder.itemView.findViewById(R.id.tvFilterName)
        nameView.text = filterEntity.cn_name
    }

    private fun bindUseCount(viewHolder: BaseViewHolder, filterEntity: FilterEntity) {
        val useCountView: TextView = viewHolder.itemView.findViewById(R.id.filterUseCount)
        useCountView.text = filterEntity.userCountDesc
    }

    private fun bindClickListeners(viewHolder: BaseViewHolder) {
        val btnUse: ImageView = viewHolder.itemView.findViewById(R.id.btnUseFilter)
        val btnCollect: ImageView = viewHolder.itemView.findViewById(R.id.ivCollect)
        // A recycled view keeps its listener, so it is set only once. The lambda reads
        // layoutPosition on each click rather than capturing a position at bind time.
        if (!btnUse.hasOnClickListeners()) {
            btnUse.setOnClickListener {
                val position = viewHolder.layoutPosition
                val filterEntity = data[position]
                filterUserListener?.invoke(filterEntity, position)
            }
        }
        // This listener is replaced on every bind. The toggled value is computed at click time
        // from the entity's current state.
        btnCollect.setOnClickListener {
            val position = viewHolder.layoutPosition
            val filterEntity = data[position]
            val collected = !filterEntity.isCollected
            filterCollectListener?.invoke(filterEntity, position, collected)
        }
    }
}
