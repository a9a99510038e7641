/*
 * Binds cover templates to preview cells and turns taps into a listener call with the tapped
 * index, asking TemplateDataDownloader whether each template is downloading or downloaded and
 * starting a download when neither holds. The caller fills the list with setData and setRatio and
 * must then call notifyChanged, because neither setter refreshes the cells on its own.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.characters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.capa.download.TemplateDataDownloader
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.bean.CoverTemplateBean
import com.lorvodex.widgets.XYImageView
import androidx.core.view.isVisible

/**
 * The cover template bar's items: each template's preview, sized to the video's ratio, with a
 * spinner while its files download. A click on a template whose files are there reports it; on
 * one whose files are missing it downloads them first.
 */
class TemplateSelectionAdapter(
    val items: ArrayList<CoverTemplateBean>,
    private val downloader: TemplateDataDownloader
) : RecyclerView.Adapter<TemplateSelectionAdapter.Holder>() {

    /** The previews' width / height. */
    class Ratio(val value: Float)

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var ratio = Ratio(.75f)
    private var itemClickListener: ((Int) -> Unit)? = null

    fun setData(list: List<CoverTemplateBean>) {
        items.clear()
        items.addAll(list)
    }

    fun setRatio(ratio: Ratio) {
        this.ratio = ratio
    }

    fun notifyChanged() = notifyDataSetChanged()

    fun setItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.capa_item_video_cover_template, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val template = items[position]
        val preview = holder.itemView.findViewById<XYImageView>(R.id.coverTemplatePreview)
        // The width is derived from the layout's height, so a preview 100 px high at the default
        // ratio .75 becomes 75 px wide.
        preview.layoutParams = preview.layoutParams.apply { width = (height * ratio.value).toInt() }
        preview.setImageURI(template.previewUrl)
        holder.itemView.findViewById<ProgressBar>(R.id.coverTemplateLoading).isVisible = downloader.isDownloading(template)
        holder.itemView.setOnClickListener {
            // The position is read at tap time, not taken from the bind, so a list changed since
            // binding still reports the cell's current index; NO_POSITION means the holder is
            // leaving the list, and a tap while the download runs is ignored.
            val index = holder.adapterPosition
            when {
                index == RecyclerView.NO_POSITION || downloader.isDownloading(template) -> Unit
                downloader.isDownloaded(template) -> itemClickListener?.invoke(index)
                else -> {
                    // When the download ends every cell is rebound so the spinner hides, and the
                    // index captured at the tap is reported only when ready is true; a failed
                    // download just redraws.
                    downloader.download(template) { ready ->
                        notifyDataSetChanged()
                        if (ready) itemClickListener?.invoke(index)
                    }
                    // Rebinds this one cell so its spinner shows as soon as isDownloading turns
                    // true.
                    notifyItemChanged(index)
                }
            }
        }
    }
}
