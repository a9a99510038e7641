/*
 * Shows a list of filter entries, each a FilterStatusEntity, as rows with a thumbnail, a name, a
 * selection highlight, group spacing and a download-state icon. Row state is kept on the entities
 * themselves (isSelected and downloadStatus). The public methods change that state, find the row's
 * position, then call notifyItemChanged with a list of payload codes. onBindViewHolderWithPayloads
 * then rebinds only the matching views, while a full bind runs all five bind helpers. Clicks and
 * long clicks are passed to the AdapterEvent callback together with the row position.
 */
package app.capa.filter.adapter

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.bgm.DownloadStatus
import app.bgm.FilterStatusEntity
import app.capa.commons.image.ImageOptions
import app.image.options.ImageRequestOptions
import app.image.setImageUriString
import app.list.binder.BaseAdapter2
import app.recyclerview.inject.AccountStatusHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.capa.lib.R
import xy.utils.ext.hide
import xy.utils.ext.show
import xy.utils.ext.showIf

class FilterListAdapter(val context: Context, private val adapterEvent: AdapterEvent) : BaseAdapter2<FilterStatusEntity, AccountStatusHolder>() {

    private var subscription: io.reactivex.disposables.Disposable? = null
    /**
     * Returns null instead of throwing, because an out-of-range index or a failed cast is caught
     * as a Throwable.
     */
    fun getItemAt(position: Int): FilterStatusEntity? {
        return try {
            getItems()[position] as FilterStatusEntity
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Casts every item, so a non-FilterStatusEntity item throws here. It can return several
     * entries when the same filterId appears under different categories.
     */
    fun getItemsById(itemId: String): List<FilterStatusEntity> {
        return getItems().map { it as FilterStatusEntity }.filter { it.filterId == itemId }
    }

    /**
     * Updates every row that shares filterID. The payload always asks for the download icon, and a
     * DOWNLOADED status also asks for the thumbnail to be rebound.
     */
    fun updateDownloadStatus(filterID: String, downloadStatus: DownloadStatus) {
        getItemsById(filterID).forEach {
            it.downloadStatus = downloadStatus
            val p = findPosition(it)
            if (p != -1) {
                val list = mutableListOf<Any>()
                list.add(PAYLOAD_DOWNLOAD_STATUS)
                if (downloadStatus == DownloadStatus.DOWNLOADED) {
                    list.add(PAYLOAD_ICON_STATUS)
                }
                getAdapter().notifyItemChanged(p, list)
            }
        }
    }

    /**
     * Matches on filterId, and also on categoryId unless the probe's categoryId is null or empty,
     * in which case the first row with that filterId wins. For rows [(a,cat1),(a,cat2)], probing
     * (a,cat2) gives 1 and probing (a,null) gives 0. With no match it falls back to indexOf, which
     * gives -1.
     */
    private fun findPosition(it: FilterStatusEntity): Int {
        val items = getItems()
        for (i in items.indices) {
            val item = items[i] as FilterStatusEntity
            if (item.filterId == it.filterId) {
                if (item.categoryId == it.categoryId || it.categoryId.isNullOrEmpty()) {
                    return i
                }
            }
        }
        return getItems().indexOf(it)
    }

    /**
     * Clears all selections first, so at most this one row stays selected. Returns its position,
     * or -1 when no entry has both ids, in which case nothing is left selected.
     */
    fun selectFilter(categoryId: String, filterID: String): Int {
        clearSelection()
        val entity = findFilter(categoryId, filterID)
        if (entity != null) {
            entity.isSelected = true
            val p = findPosition(entity)
            if (p != -1) {
                getAdapter().notifyItemChanged(p, mutableListOf<Any>().also {
                    it.add(PAYLOAD_SELECT_STATUS)
                })
            }
            return p
        }
        return -1
    }

    /**
     * Full bind. The listeners are set again on each bind and capture this item. The long-click
     * position is looked up when the press happens, so it follows the current list order.
     */
    override fun onBindViewHolder(holder: AccountStatusHolder, item: FilterStatusEntity) {
        bindGroupLine(holder, item)
        bindSelectState(holder, item)
        bindFilterName(holder, item)
        bindDownloadIcon(holder, item)
        bindFilterImage(holder, item)
        holder.itemView.setOnClickListener {
            notifyItemClicked(item, holder)
        }

        holder.itemView.setOnLongClickListener {
            adapterEvent.onItemLongClick(it, item, findPosition(item))
            // Returning true consumes the long press, so the click listener does not also fire.
            return@setOnLongClickListener true
        }
    }


    /**
     * This class's own notifications send one MutableList of codes, which arrives as payloads[0].
     * The non-null elements of that list become the codes to apply. If payloads[0] is not a list,
     * every payload is treated as a code. When payloads[0] is a list, any later payload entries
     * are not read.
     */
    override fun onBindViewHolderWithPayloads(holder: AccountStatusHolder, item: FilterStatusEntity, payloads: List<Any>) {
        super.onBindViewHolderWithPayloads(holder, item, payloads)
        if (payloads.isEmpty()) {
            super.onBindViewHolderWithPayloads(holder, item, payloads)
            return
        }
        val tempPayloads = ArrayList<Any>()
        if (payloads.isNotEmpty()) {
            val e2 = payloads[0]
            val list = e2 as? MutableList<*>
            list?.filter {
                it != null
            }?.let {
                tempPayloads.addAll(it)
            }
            if (list == null) {
                tempPayloads.addAll(payloads)
            }

        }
        // Each code rebinds one part of the row. Values with no matching constant fall through the
        // when and change nothing.
        tempPayloads.forEach { p ->
            when (p) {
                PAYLOAD_DOWNLOAD_STATUS -> {
                    bindDownloadIcon(holder, item)
                }
                PAYLOAD_SELECT_STATUS -> {
                    bindSelectState(holder, item)
                }
                PAYLOAD_GROUPLINE_STATUS -> {
                    bindGroupLine(holder, item)
                }
                PAYLOAD_NAME_STATUS -> {
                    bindFilterName(holder, item)
                }
                PAYLOAD_ICON_STATUS -> {
                    bindFilterImage(holder, item)
                }
            }
        }

    }

    /**
     * Inflates without attaching to the parent, because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder {
        val view = inflater.inflate(R.layout.capa_list_filteritem, parent, false)
        return AccountStatusHolder(view)
    }

    /**
     * With source_type 10, the ly_lib card is shown and the image card is made INVISIBLE, so it
     * keeps its space. Otherwise ly_lib is INVISIBLE, and the image card is GONE when there is no
     * iconUrl.
     */
    private fun bindFilterImage(holder: AccountStatusHolder, item: FilterStatusEntity) {
        if (item.entity.source_type == 10) {
            holder.containerView.findViewById<CardView>(R.id.ly_lib).visibility = View.VISIBLE
            holder.containerView.findViewById<CardView>(R.id.ly_filteritem).visibility = View.INVISIBLE
        } else {
            holder.containerView.findViewById<CardView>(R.id.ly_lib).visibility = View.INVISIBLE
            if (item.iconUrl.isNullOrEmpty()) {
                holder.containerView.findViewById<CardView>(R.id.ly_filteritem).visibility = View.GONE
            } else {
                holder.containerView.findViewById<CardView>(R.id.ly_filteritem).visibility = View.VISIBLE
                // The view's tag holds the last URL requested for it. Rebinding the same URL, for
                // example on PAYLOAD_ICON_STATUS, therefore does not start a new image request.
                if (holder.containerView.findViewById<SimpleDraweeView>(R.id.filterImageView).tag != item.iconUrl) {
                    holder.containerView.findViewById<SimpleDraweeView>(R.id.filterImageView)
                            .setImageUriString(item.iconUrl, imageWidth = ITEM_IMAGE_WIDTH, imageHeight = ITEM_IMAGE_HEIGHT, imageOptions = ImageOptions.defaultOptions(), requestOptions = ImageRequestOptions(autoPlayAnimations = true)
                            )
                    holder.containerView.findViewById<SimpleDraweeView>(R.id.filterImageView).tag = item.iconUrl

                }
            }

        }
    }

    /**
     * DOWNLOADED hides all three views. DOWNLOADING shows the progress bar over unDownloadedView,
     * and UNDOWNLOAD shows the download icon over it. Any other status leaves the views as they
     * were.
     */
    private fun bindDownloadIcon(holder: AccountStatusHolder, item: FilterStatusEntity) {
        when (item.downloadStatus) {

            DownloadStatus.DOWNLOADED -> {

                holder.containerView.findViewById<ImageView>(R.id.iv_download).visibility = View.GONE
                holder.containerView.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                holder.containerView.findViewById<ImageView>(R.id.unDownloadedView).visibility = View.GONE
            }
            DownloadStatus.DOWNLOADING -> {
                holder.containerView.findViewById<ImageView>(R.id.iv_download).visibility = View.GONE
                holder.containerView.findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
                holder.containerView.findViewById<ImageView>(R.id.unDownloadedView).visibility = View.VISIBLE
            }
            DownloadStatus.UNDOWNLOAD -> {
                holder.containerView.findViewById<ImageView>(R.id.iv_download).visibility = View.VISIBLE
                holder.containerView.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                holder.containerView.findViewById<ImageView>(R.id.unDownloadedView).visibility = View.VISIBLE
            }
            else -> {

            }
        }
    }

    /**
     * A selected row shows selectView and draws its name in fake bold with capa_white. An
     * unselected row hides selectView and uses capa_white_alpha_70.
     */
    private fun bindSelectState(holder: AccountStatusHolder, item: FilterStatusEntity) {
        holder.containerView.findViewById<ImageView>(R.id.selectView).showIf(item.isSelected)
        holder.containerView.findViewById<TextView>(R.id.filterNameView).paint.isFakeBoldText = item.isSelected
        holder.containerView.findViewById<TextView>(R.id.filterNameView).setTextColor(if (item.isSelected) context.resources.getColor(R.color.capa_white) else context.resources.getColor(R.color.capa_white_alpha_70))
    }

    private fun bindFilterName(holder: AccountStatusHolder, item: FilterStatusEntity) {
        holder.containerView.findViewById<TextView>(R.id.filterNameView).text = item.name
    }


    /**
     * isFirst takes priority: the first row shows the group space without the gap line. Other rows
     * marked isShowGroupLine show both, and all remaining rows hide both.
     */
    fun bindGroupLine(holder: AccountStatusHolder, item: FilterStatusEntity) {
        if (item.isShowGroupLine || item.isFirst) {
            if (item.isFirst) {
                holder.containerView.findViewById<View>(R.id.gapLine).visibility = View.GONE
            } else {
                holder.containerView.findViewById<View>(R.id.gapLine).visibility = View.VISIBLE

            }
            holder.containerView.findViewById<FrameLayout>(R.id.ly_groupspace).show()
        } else {
            holder.containerView.findViewById<View>(R.id.gapLine).visibility = View.GONE
            holder.containerView.findViewById<FrameLayout>(R.id.ly_groupspace).hide()
        }
    }

    /**
     * Only rows that were selected are reset and notified, each with just the select payload.
     */
    fun clearSelection() {
        val items = getItems()
        (0..items.size - 1).forEach {
            val item = items[it] as FilterStatusEntity
            if (item.isSelected) {
                item.isSelected = false
                getAdapter().notifyItemChanged(findPosition(item), mutableListOf<Any>().also {
                    it.add(PAYLOAD_SELECT_STATUS)
                })
            }
        }
    }


    /**
     * True for 0 until the current item count. An empty list makes every position invalid.
     */
    fun isValidPosition(position: Int): Boolean {
        return position >= 0 && position < getItems().size
    }


    /**
     * Does not change the selection itself. It reports the row position to scrollToItem with
     * centering requested.
     */
    fun notifyItemClicked(item: FilterStatusEntity, holder: AccountStatusHolder?, foreClick: Boolean = false) {
        val selectPosition = findPosition(item)
        adapterEvent.scrollToItem(selectPosition, item, true)
    }

    fun dispose() {
        subscription?.dispose()
    }

    /**
     * Callbacks that the owner of the adapter implements to handle row gestures and scrolling.
     */
    interface AdapterEvent {
        fun onItemLongClick(view: android.view.View, item: FilterStatusEntity, position: Int)

        fun scrollToItem(index: Int, item: FilterStatusEntity, scrollToCenter: Boolean)
    }

    /**
     * Returns the index of the first row whose categoryId equals typeName, or -1 if there is none.
     */
    fun indexOfType(typeName: String): Int {
        getItems().forEachIndexed { i, entity ->
            if ((entity as FilterStatusEntity).categoryId == typeName) {
                return i
            }
        }
        return -1
    }

    /**
     * Requires an exact match on both ids. Unlike findPosition, a null or empty category is not
     * treated as a wildcard here.
     */
    fun findFilter(categoryId: String, filterID: String): FilterStatusEntity? {
        getItems().forEachIndexed { i, entity ->
            if ((entity as FilterStatusEntity).filterId == filterID && entity.categoryId == categoryId) {
                return entity
            }
        }
        return null
    }

    companion object {
        /**
         * 48dp converted to pixels with the system display metrics, computed once when the
         * companion is initialised. It is passed as the requested thumbnail size.
         */
        private val ITEM_IMAGE_WIDTH = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt()
        private val ITEM_IMAGE_HEIGHT = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt()
        /**
         * Payload codes read by onBindViewHolderWithPayloads, and each maps to one bind helper.
         * They only need to be distinct from each other.
         */
        const val PAYLOAD_SELECT_STATUS = 101
        const val PAYLOAD_GROUPLINE_STATUS = 102

        const val PAYLOAD_NAME_STATUS = 104
        const val PAYLOAD_ICON_STATUS = 105
        const val PAYLOAD_DOWNLOAD_STATUS = 106

    }
}
