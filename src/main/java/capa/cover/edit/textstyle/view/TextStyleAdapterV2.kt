/*
 * Shows text styles whose download state, local path and download step all come from lambdas the
 * owner sets, so those setters should run before the first bind or tap. Binding reads the index
 * resolver to fade styles that aren't ready and marks the row at selectedPosition. A tap goes
 * through onStyleClicked, which either does nothing, starts a download, or records the local path
 * and reports the position. A download drives the softly held progress view and redraws the row as
 * it starts and ends.
 */
package capa.cover.edit.textstyle.view

import android.view.View
import android.widget.TextView
import app.download.DownloadListener
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemAdapter
import app.ui.dialog.ItemBinder
import app.ui.dialog.ItemViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.TextStyleBeanV2
import com.lorvodex.top.ui.widgets.SaveProgressView
import java.lang.ref.SoftReference

/**
 * The text styles of the cover editor. A tap on a style whose font is on disk selects it; on one
 * not downloaded yet it downloads the font (with the progress view showing) and then selects it;
 * a style already downloading ignores taps.
 */
class TextStyleAdapterV2 : ItemAdapter<TextStyleBeanV2>(mutableListOf()) {

    /**
     * -1 marks no row until selectPosition is called.
     */
    private var selectedPosition = -1
    /**
     * Gets only the position; the bean stays in the adapter.
     */
    private var onItemSelected: ((Int) -> Unit)? = null
    /**
     * Held softly, so once the view is collected every progress update and hide is skipped without
     * error.
     */
    private var progressView: SoftReference<SaveProgressView>? = null
    // -1 not downloaded, 0 ready, 1 downloading
    private var indexResolver: ((TextStyleBeanV2) -> Int)? = null
    /**
     * An empty path leaves the bean's local path as it was.
     */
    private var pathResolver: ((TextStyleBeanV2) -> String)? = null
    /**
     * Runs the download and reports back through the listener that download() builds.
     */
    private var downloadHandler: ((TextStyleBeanV2, DownloadListener) -> Unit)? = null

    fun setOnItemSelected(listener: (Int) -> Unit) {
        onItemSelected = listener
    }

    fun attachProgressView(view: SoftReference<SaveProgressView>) {
        progressView = view
    }

    fun setIndexResolver(resolver: (TextStyleBeanV2) -> Int) {
        indexResolver = resolver
    }

    fun setPathResolver(resolver: (TextStyleBeanV2) -> String) {
        pathResolver = resolver
    }

    fun setDownloadHandler(handler: (TextStyleBeanV2, DownloadListener) -> Unit) {
        downloadHandler = handler
    }

    /**
     * Redraws every row, so both the old and the new selected row update.
     */
    fun selectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun replaceData(list: List<TextStyleBeanV2>) {
        items.clear()
        items.addAll(list)
    }

    /**
     * For example, a resolver result of 1 ignores the tap, -1 downloads, and 0 or any other value
     * selects.
     */
    private fun onStyleClicked(position: Int) {
        val bean = data[position]
        // With no index resolver set, every style counts as ready.
        when (indexResolver?.invoke(bean) ?: 0) {
            1 -> Unit
            -1 -> download(bean, position)
            else -> {
                // The path is set before the listener runs, so the listener can read it from the
                // bean.
                pathResolver?.invoke(bean)?.takeIf { it.isNotEmpty() }?.let { bean.setLocalPath(it) }
                onItemSelected?.invoke(position)
            }
        }
    }

    private fun download(bean: TextStyleBeanV2, position: Int) {
        progressView?.get()?.apply {
            // Reset before showing, so the bar does not start at the last download's percentage.
            resetProgress()
            visibility = View.VISIBLE
        }
        // Redraws the row so its alpha reflects the resolver's state now.
        notifyItemChanged(position)
        downloadHandler?.invoke(bean, object : DownloadListener {
            override fun onProgress(percent: Int) {
                progressView?.get()?.updateProgress(percent)
            }

            // Selects the row the way a tap on a ready style does, passing only the position.
            override fun onComplete(path: String?) {
                progressView?.get()?.visibility = View.GONE
                notifyItemChanged(position)
                onItemSelected?.invoke(position)
            }

            // A failed download hides the bar and redraws the row but selects nothing.
            override fun onError(msg: String?) {
                progressView?.get()?.visibility = View.GONE
                notifyItemChanged(position)
            }
        })
    }

    override fun createItem(type: Int): ItemBinder<*> = StyleItem()

    inner class StyleItem : ClickableItem<TextStyleBeanV2>() {
        override fun getLayoutRes(): Int = R.layout.capa_text_style_item

        override fun onBindItem(holder: ItemViewHolder, item: TextStyleBeanV2, position: Int) {
            holder.itemView.isSelected = position == selectedPosition
            // a style whose font is not on disk yet shows faded
            holder.itemView.alpha = if ((indexResolver?.invoke(item) ?: 0) == 0) 1f else 0.4f
            // Falls back to the style's id when there is no font or its name is empty.
            holder.findView<TextView>(R.id.textStyleName).text = item.fontBean?.name?.takeIf { it.isNotEmpty() } ?: item.id
        }

        override fun onClick(v: View?) {
            // Every tap goes through the adapter's state check rather than selecting directly.
            onStyleClicked(position)
        }
    }
}
