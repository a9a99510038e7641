/*
 * An emoji panel that inflates its layout, fills a seven-column grid from DaggerComponent's emoji
 * list and sends taps to whatever input receiver bindRichEditText last set. Tapping an emoji
 * records it as recent and inserts its text, while the delete button asks the receiver to delete.
 * Until a receiver is bound, taps change nothing. When the receiver is a RichEditTextPro, a text
 * watcher switches the delete button's drawable between an empty and a non-empty variant.
 */
package com.lorvodex.top.ui.emojikeyboard

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.top.ui.R
import com.lorvodex.top.ui.richtext.RichEditTextPro
import lib.core.widgets.input.emoji.DaggerComponent
import lib.core.widgets.input.emoji.adapter.EmojiAdapter
import lib.core.widgets.input.emoji.adapter.EmojiDiffCallback
import lib.core.widgets.input.emoji.bean.AppProtos
import app.ui.callback2.BeanHandler
import lib.core.richtext.edit.api.EmoticonClickListener
import app.base.input.keyboard.api.RichInputReceiver
import skin.utils.SkinResourceUtils

class EmoJiLayout : FrameLayout{
    companion object EmoJiLayoutConstants{
        /**
         * This is the number of off-screen item views the RecyclerView keeps before recycling
         * them, and it is paired with seven grid columns.
         */
        const val ITEM_CACHE_SIZE = 8
        const val EMOJI_SPAN_COUNT = 7
    }
    private var onEmoticonClickListener: EmoticonClickListener<Any>? =null
    private var richText: RichInputReceiver? = null
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * These list objects are handed to EmojiAdapter by reference; data is filled once in the
     * constructor, and recentData starts empty.
     */
    private val data: ArrayList<Any> = arrayListOf()
    private var recentData: ArrayList<Any> = arrayListOf()

    /**
     * The handler is created on first access from initViews; NONE skips synchronization, which
     * fits because construction and clicks happen on the UI thread.
     */
    private val onEmojiClickListener by lazy(LazyThreadSafetyMode.NONE) {
        object : BeanHandler {
            override fun handleBean(bean: EmojiAdapter.EmojiItem) {
                DaggerComponent.addRecentEmoji(bean.emoji)
                insertEmoji(bean.emoji,false)
            }
        }
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Inflation has to come before initViews, which finds the delete button and the grid by
        // id.
        LayoutInflater.from(context).inflate(R.layout.ui_emoji_pannel_layout, this)
        loadRecentEmojis()
        initViews()
    }

    private fun loadRecentEmojis() {
        data.addAll(DaggerComponent.getEmojis())
    }

    private fun initViews() {
        // Passing a null emoji with isDelete true sends insertEmoji down its inputDelete branch.
        findCachedView<ImageView>(R.id.emoji_delete).setOnClickListener {  insertEmoji(null,true)}

        findCachedView<RecyclerView>(R.id.rv_emotion).apply {
            setItemViewCacheSize(ITEM_CACHE_SIZE)
            setHasFixedSize(true)
            // With no item animator, updates sent through DiffUtil appear without change
            // animations.
            itemAnimator = null
            layoutManager = GridLayoutManager(context, EMOJI_SPAN_COUNT)
            adapter = EmojiAdapter(recentData, data, onEmojiClickListener)
        }

    }

    // Replaces the adapter's lists (null keeps the current one) and dispatches the computed differences.
    private fun updateEmojis(newRecents: List<Any>? = null, newEmojis: List<Any>? = null) {
        val adapter = findCachedView<RecyclerView>(R.id.rv_emotion).adapter ?: return
        (adapter as? EmojiAdapter)?.apply {
            val recents = newRecents ?: this.recents
            val emojis = newEmojis ?: this.emojis

            val diffCallback = EmojiDiffCallback(this.recents, this.emojis, recents, emojis)
            // The true argument also detects moved items, not only inserts and removals.
            val diffResult = DiffUtil.calculateDiff(diffCallback, true)

            this.recents = recents
            this.emojis = emojis
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * Both parameters default to null, so calling this with no arguments unbinds the receiver and
     * turns taps into no-ops.
     */
    fun bindRichEditText(onEmoticonClickListener: EmoticonClickListener<Any>? = null, richText: RichInputReceiver? = null) {
        this.onEmoticonClickListener = onEmoticonClickListener
        this.richText = richText

        (richText as? RichEditTextPro)?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findCachedView<ImageView>(R.id.emoji_delete).setImageDrawable(
                    if ((richText as RichEditTextPro).text?.trim().isNullOrBlank()) {
                        SkinResourceUtils.getSkinDrawable(R.drawable.red_view_emoji_cancel_button_empty)
                    } else {
                        SkinResourceUtils.getSkinDrawable(R.drawable.red_view_emoji_cancel_button)
                    }
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    private fun insertEmoji(bean: AppProtos? = null, isDelete: Boolean = false){
        richText?.let {
            // A delete request wins over any bean; a null bean with no delete request does
            // nothing.
            if (isDelete){
                it.inputDelete()
            }else if (bean != null){
                it.inputText(SpannableStringBuilder(bean.text))
            }
        }
    }

    fun clearCache() {
        viewCache?.clear()
    }

    // Looks up a child view by id and memoizes the result.
    fun <T : View> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // As in TopImageView, a null stored for a missing id triggers a fresh findViewById on each
        // call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        // The cast is unchecked, so the type argument given by the caller must match the child's
        // real class.
        return view as T
    }
}
