/*
 * Shows each MaterialItem's name in a plain centred TextView and routes taps by a state the host
 * supplies, with downloading and picking left to the host's onDownload and onItemClick callbacks.
 * A tap never moves selectedPosition by itself; the host has to call select, which redraws every
 * cell with the new highlight.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.characters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.capa.model.MaterialItem
import app.download.DownloadListener

/**
 * The text panel's title styles, one cell each with its name; the picked one ([selectedPosition])
 * stands out. A tap on a style not yet downloaded fetches it first and picks it once it is here.
 */
class TextStyleAdapter(private val items: List<MaterialItem>) : RecyclerView.Adapter<TextStyleAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    var selectedPosition = -1
        private set

    private var styleState: ((MaterialItem) -> Int)? = null
    private var onDownload: ((MaterialItem, DownloadListener) -> Unit)? = null
    private var onItemClick: ((Int) -> Unit)? = null

    /** Each style's state: -1 not downloaded, 0 ready, 1 downloading. */
    fun setStyleStateProvider(provider: (MaterialItem) -> Int) {
        styleState = provider
    }

    fun setOnDownload(download: (MaterialItem, DownloadListener) -> Unit) {
        onDownload = download
    }

    fun setOnItemClick(click: (Int) -> Unit) {
        onItemClick = click
    }

    fun select(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TextView(parent.context).apply {
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // With no provider set every style counts as 0, ready, so the cell shows at full opacity
        // and a tap goes straight to onItemClick; any other state dims the cell to half.
        val state = styleState?.invoke(item) ?: 0
        holder.textView.text = item.name
        holder.textView.isSelected = position == selectedPosition
        holder.textView.alpha = if (state == 0) 1f else 0.5f
        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            // The state is asked again at tap time rather than kept from the bind; a state of 1 or
            // any value other than 0 and -1 makes the tap do nothing.
            when (styleState?.invoke(items[index]) ?: 0) {
                0 -> onItemClick?.invoke(index)
                -1 -> onDownload?.invoke(items[index], object : DownloadListener {
                    override fun onComplete(path: String?) {
                        notifyDataSetChanged()
                        onItemClick?.invoke(index)
                    }

                    override fun onError(msg: String?) {
                        notifyDataSetChanged()
                    }
                })
            }
        }
    }
}
