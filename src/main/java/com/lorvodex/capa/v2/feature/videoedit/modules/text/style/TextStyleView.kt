/*
 * Builds a vertical panel with a horizontal font list and a colour panel of two swatch rows, one
 * picking the text colour and the other a border stroke in that colour. The caller sets callbacks
 * through the setters and switches between the two panels. The font list stays empty until
 * FontPresenter.loadData fetches the fonts on an IO thread and sets fontAdapter on the main
 * thread. A tapped font is reported at once or downloaded first and then picked again. An upward
 * drag over the panel fires the scroll callback.
 */
package com.lorvodex.capa.v2.feature.videoedit.modules.text.style

import addtext.view.presenter.BaseTextPresenter
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.capa.api.FontService
import app.download.DownloadListener
import app.gateway.ApiManager
import app.util.thread.ThreadUtils
import com.lorvodex.capa.lib.bean.VideoTextBean
import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.TextStrokeBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The text panel's style picker: the server's fonts (fetched before first use), and a panel of text
 * colours with a row of stroke colours. Picks go to the listeners the panel sets; a swipe up over
 * it asks for the title styles.
 */
class TextStyleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Both swatch rows use these six colours; Color.parseColor in the row binding throws on a
         * malformed entry.
         */
        val COLORS = listOf("#FFFFFF", "#000000", "#FF2442", "#FFC300", "#2BBF6A", "#3A7BFF")
    }

    private var onColorSelect: ((String) -> Unit)? = null
    private var onFontSelect: ((String) -> Unit)? = null
    private var onStrokeSelect: ((TextStrokeBean) -> Unit)? = null
    private var onTextViewScrolled: (() -> Unit)? = null
    /**
     * Gives the page name passed with a font download; a null provider or null result sends an
     * empty string.
     */
    private var getPointPage: (() -> String?)? = null

    val presenter = FontPresenter()
    /**
     * Null until the first load succeeds; selectFont and pick do nothing before then.
     */
    var fontAdapter: FontAdapter? = null
        private set

    private val fontList = RecyclerView(context)
    private val colorPanel = LinearLayout(context)
    private var downY = 0f

    init {
        orientation = VERTICAL
        fontList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addView(fontList, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        colorPanel.orientation = VERTICAL
        colorPanel.addView(swatches(COLORS) { onColorSelect?.invoke(it) })
        // Each stroke swatch builds a new TextStrokeBean with that colour as its border colour and
        // a width of 3f; every other field keeps its default.
        colorPanel.addView(swatches(COLORS) { onStrokeSelect?.invoke(TextStrokeBean(borderColor = it, borderWidth = 3f)) })
        addView(colorPanel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Builds a horizontal row of squares at least 80 px wide and tall, one per colour, each
     * passing its own hex string to pick.
     */
    private fun swatches(colors: List<String>, pick: (String) -> Unit) = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = colors.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { minWidth = 80; minHeight = 80 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.setBackgroundColor(Color.parseColor(colors[position]))
                holder.itemView.setOnClickListener { pick(colors[position]) }
            }
        }
    }

    /**
     * Sees every touch before the children do, so a drag is noticed over the lists too; it never
     * consumes the event itself.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            // Fires once the finger has moved more than three touch slops up from the anchor, e.g.
            // a slop of 8 px needs over 24 px; resetting downY then makes a long drag fire again
            // for each further 24 px.
            MotionEvent.ACTION_MOVE -> if (downY - ev.y > ViewConfiguration.get(context).scaledTouchSlop * 3) {
                downY = ev.y
                onTextViewScrolled?.invoke()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setOnColorSelect(listener: (String) -> Unit) {
        onColorSelect = listener
    }

    fun setOnFontSelect(listener: (String) -> Unit) {
        onFontSelect = listener
    }

    fun setOnStrokeSelect(listener: (TextStrokeBean) -> Unit) {
        onStrokeSelect = listener
    }

    fun setOnTextViewScrolled(listener: () -> Unit) {
        onTextViewScrolled = listener
    }

    fun setGetPointPage(provider: () -> String?) {
        getPointPage = provider
    }

    fun showFontPanel() {
        fontList.visibility = VISIBLE
        colorPanel.visibility = GONE
    }

    fun showColorPanel() {
        fontList.visibility = GONE
        colorPanel.visibility = VISIBLE
    }

    /** Marks the font whose file is [fontPath] ("" the system font); null or an unknown path marks none. */
    fun selectFont(fontPath: String?) {
        fontAdapter?.let { adapter ->
            adapter.selectedPosition = if (fontPath == null) -1
            else adapter.items.indexOfFirst { presenter.pathOf(it) == fontPath }
            adapter.notifyDataSetChanged()
        }
    }

    /** Loads the server's fonts and fetches their files on tap. */
    inner class FontPresenter {
        private val downloads = BaseTextPresenter(this@TextStyleView)
        private var loading: Disposable? = null

        /**
         * Disposing the earlier request lets only the latest response replace the adapter; an
         * error is only printed and leaves any old list in place.
         */
        fun loadData() {
            loading?.dispose()
            loading = ApiManager.getService(FontService::class.java).getFontStyles()
                .subscribeOn(ThreadUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ fonts ->
                    fontAdapter = FontAdapter(fonts).also { fontList.adapter = it }
                }, { it.printStackTrace() })
        }

        fun pathOf(font: VideoTextBean): String = downloads.resolvePath(font)

        /**
         * When the download helper's indexOf gives 0 the font is marked and its path reported;
         * when it gives -1 the font is downloaded first; any other value does nothing.
         */
        fun pick(position: Int) {
            val adapter = fontAdapter ?: return
            val font = adapter.items[position]
            when (downloads.indexOf(font)) {
                0 -> {
                    adapter.selectedPosition = position
                    adapter.notifyDataSetChanged()
                    onFontSelect?.invoke(pathOf(font))
                }
                -1 -> downloads.downloadBean(font, object : DownloadListener {
                    // Runs pick again at the same position once the download completes, so the
                    // check above then decides whether to report the font.
                    override fun onComplete(path: String?) = pick(position)
                }, getPointPage?.invoke() ?: "")
            }
        }
    }

    inner class FontAdapter(val items: List<VideoTextBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * -1 means no row is marked; selectFont and a completed pick change it.
         */
        var selectedPosition = -1

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { gravity = Gravity.CENTER; minWidth = 160 }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].name
            // Only the row at selectedPosition shows as selected, so a change needs
            // notifyDataSetChanged to redraw the rows.
            holder.itemView.isSelected = position == selectedPosition
            // adapterPosition is read when tapped, not when bound, so a row that has moved still
            // reports its current position.
            holder.itemView.setOnClickListener { presenter.pick(holder.adapterPosition) }
        }
    }
}
