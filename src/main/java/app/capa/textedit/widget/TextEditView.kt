/*
 * Edits one section of a recommendation text paster. bindModel reads the bound model's
 * sectionIndex and sets up either a text field (free text or price) or a rating bar, and each edit
 * writes back into textModel and asks the UI proxy to refresh the preview. Paint color events from
 * the event bus recolor the top and bottom containers and store the color string in the same
 * model. Keyboard height changes are reported to focusChangeListener. The paint color subscription
 * and keyboard provider start in init, stop on detach, and only the subscription is renewed on
 * attach.
 */
package app.capa.textedit.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import com.lorvodex.capa.lib.newcapa.videoedit.widget.VideoPaintPanel
import app.capa.download.PasterRecommendTextModel
import app.capa.text.input.MaxLengthInputFilter
import app.capa.edit.render.IEditUIProxy
import videoedit.tabs.EditViewContract
import app.core.capa.draft.store.db.FontPathResolver
import app.keyboard.FontCache
import capa.time.KeyBoardListener
import capa.time.KeyboardHeightProvider
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import xy.utils.device.ColorParser
import xy.utils.eventbus.EventBus
import xy.utils.ext.ViewUtils
import app.core.utils.text.SimpleTextWatcher

/**
 * limitInput only affects section 1, where it decides whether the field is switched to numeric
 * decimal input; create supplies the recommend layout as layoutRes.
 */
class TextEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    layoutRes: Int = 0,
    limitInput: Boolean = true
) : CaptionTextBuilder(context, attrs, defStyleAttr), EditViewContract {

    companion object {
        // InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
        const val TYPE_NUMBER_FLAG_DECIMAL = 8194
        /**
         * The length filter is built with 56, while its message reports half of it, 56 / 2 = 28.
         */
        const val CONTENT_MAX_SIZE = 56
        /**
         * The price filter uses 15 and its message reports 15 - 1 = 14; the leading yuan sign
         * added by the section 1 watcher is part of the field's text.
         */
        const val PRICE_MAX_SIZE = 15

        fun create(context: Context, limitInput: Boolean = true): TextEditView =
            TextEditView(context, null, 0, R.layout.capa_layout_recommend_text_view, limitInput)
    }

    /**
     * Loaded once in init and applied on every bind to both titles, the input field and the rating
     * hint; nullable.
     */
    private var wenyueFont: Typeface? = null
    /**
     * Set on every bindModel call; it becomes null when the bound model is not a
     * PasterRecommendTextModel, and because watchers and the rating listener read this property
     * when they run, their writes then become no-ops.
     */
    var textModel: PasterRecommendTextModel? = null

    /**
     * Built lazily, so it is first created by the first edit that calls refreshPreview, not at
     * construction.
     */
    private val uiProxy: IEditUIProxy? by lazy { createUiProxy(context) }
    /**
     * Receives true while the reported keyboard height is above zero and false when it drops to
     * zero.
     */
    var focusChangeListener: ((Boolean) -> Unit)? = null
    /**
     * Only created when the view's context is an Activity; otherwise it stays null and
     * focusChangeListener is never called from here.
     */
    var keyBoardProvider: KeyboardHeightProvider? = null

    private var needLimitInput = true
    /**
     * onAttachedToWindow checks this to decide whether a new subscription is needed.
     */
    private var paintColorDisposable: Disposable? = null
    /**
     * Holds the one watcher that setInputWatcher added, so the next call can remove it before
     * adding another.
     */
    private var inputWatcher: TextWatcher? = null

    /**
     * The layout is inflated with this view as parent for layout parameters but not attached, and
     * is handed to setView; the font is loaded here so every later bind can apply it.
     */
    init {
        needLimitInput = limitInput
        val view = LayoutInflater.from(context).inflate(layoutRes, this, false)
        setView(view)
        loadFont()
        initKeyBoardProvider()
        // The subscription is disposed when the view detaches and made again when it reattaches.
        // Parse failures fall back to transparent, and stream errors are ignored.
        observePaintColor()
    }

    private fun observePaintColor() {
        // ScopeProvider.UNBOUND gives AutoDispose no scope end, so the stored Disposable is the
        // only way this subscription is stopped.
        paintColorDisposable = EventBus.observeType(VideoPaintPanel.PaintColorEvent::class.java)
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe(object : Consumer<VideoPaintPanel.PaintColorEvent> {
                // The raw color string is also stored in the model, so a later bindModel of the
                // same model parses and reapplies it to both containers.
                override fun accept(it: VideoPaintPanel.PaintColorEvent) {
                    findViewById<FrameLayout>(R.id.topContainer)
                        .setBackgroundColor(ColorParser.parseColor(it.color, Color.TRANSPARENT))
                    findViewById<RelativeLayout>(R.id.bottomContainer)
                        .setBackgroundColor(ColorParser.parseColor(it.color, Color.TRANSPARENT))

                    textModel?.backgroundColor = it.color
                }
            }, Consumer<Throwable> { })
    }

    /**
     * Removing before adding keeps at most one watcher from this method on the field; for example,
     * binding section 0 and then section 1 leaves only the section 1 watcher, and passing null
     * just removes the current one.
     */
    private fun setInputWatcher(watcher: TextWatcher?) {
        val input = findViewById<AppCompatEditText>(R.id.inputText)
        inputWatcher?.let { input.removeTextChangedListener(it) }
        inputWatcher = watcher
        watcher?.let { input.addTextChangedListener(it) }
    }

    /**
     * The listener is installed whenever the context is an Activity, but a provider is created and
     * started only if none exists yet.
     */
    private fun initKeyBoardProvider() {
        val newActivity = context as? Activity
        if (newActivity != null) {
            if (keyBoardProvider == null) {
                keyBoardProvider = KeyboardHeightProvider(newActivity)
                keyBoardProvider?.start()
            }
            keyBoardProvider?.setKeyBoardListener(object : KeyBoardListener {
                override fun onKeyBoardChanged(height: Int, keyBoardState: Int) {
                    // keyBoardState is ignored; only whether the height is positive decides the
                    // reported focus.
                    val focused = height > 0
                    focusChangeListener?.invoke(focused)
                }
            })
        }
    }

    private fun loadFont() {
        // The same file name is used as the cache key and as the input to the path resolver.
        val wenyue = "WenYue-XinQingNianTi-W8_1.006.otf"
        val fontPath = FontPathResolver.resolvePath(wenyue)
        wenyueFont = FontCache.getTypefaceFromFile(wenyue, fontPath)
    }

    /**
     * The watcher is cleared first, so the filter, input type and setText changes below cannot
     * fire the previous section's watcher and write into the newly bound model.
     */
    override fun bindModel(model: CapaVideoTextModel, isFromCompile: Boolean) {
        textModel = model as? PasterRecommendTextModel
        textModel?.let {
            setInputWatcher(null)
            findViewById<FrameLayout>(R.id.topContainer)
                .setBackgroundColor(ColorParser.parseColor(it.backgroundColor, Color.TRANSPARENT))
            findViewById<RelativeLayout>(R.id.bottomContainer)
                .setBackgroundColor(ColorParser.parseColor(it.backgroundColor, Color.TRANSPARENT))
            findViewById<TextView>(R.id.topTitle).typeface = wenyueFont
            findViewById<TextView>(R.id.bottomTitle).typeface = wenyueFont
            findViewById<AppCompatEditText>(R.id.inputText).typeface = wenyueFont
            findViewById<TextView>(R.id.ratingBarHint).typeface = wenyueFont
            // Sections 0 and any unlisted index behave alike and use the first-section title and
            // hint; for example, sectionIndex 5 shows the first-section strings. 2 uses the
            // third-section strings, 1 edits a price and 3 shows the rating bar.
            when (it.sectionIndex) {
                0 -> {
                    ViewUtils.show(findViewById(R.id.inputText))
                    ViewUtils.hide(findViewById(R.id.ratingBarContainer))
                    findViewById<TextView>(R.id.bottomTitle).text =
                        this@TextEditView.getResources()
                            .getString(R.string.capa_album_recommend_first_section_title)
                    // Returns true, which marks the action handled, only when it comes with an
                    // Enter key event; actions with a null event fall through to default handling.
                    findViewById<AppCompatEditText>(R.id.inputText).setOnEditorActionListener { _, _, event ->
                        event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                    }
                    // Each bindModel call replaces the watcher on the field. Rebinding removes
                    // the earlier watcher first.
                    setInputWatcher(object :
                        SimpleTextWatcher() {
                        override fun afterTextChanged(s: Editable?) {
                            textModel?.content = s.toString()
                            uiProxy?.refreshPreview()
                        }
                    })
                    // Assigning a new array replaces every earlier filter, so rebinding from
                    // section 1 drops the price limit.
                    findViewById<AppCompatEditText>(R.id.inputText).filters = arrayOf(
                        MaxLengthInputFilter(
                            CONTENT_MAX_SIZE,
                            context.getString(
                                R.string.capa_max_input_length,
                                CONTENT_MAX_SIZE / 2
                            ),
                            findViewById(R.id.inputText)
                        )
                    )
                    findViewById<AppCompatEditText>(R.id.inputText).hint =
                        this@TextEditView.getResources()
                            .getString(R.string.capa_album_recommend_first_section_hint)
                    // The watcher is already installed, so this setText fires it once: the loaded
                    // content is written back unchanged and the preview refreshes.
                    findViewById<AppCompatEditText>(R.id.inputText).setText(
                        it.content,
                        TextView.BufferType.EDITABLE
                    )
                }
                1 -> {
                    ViewUtils.show(findViewById(R.id.inputText))
                    ViewUtils.hide(findViewById(R.id.ratingBarContainer))
                    findViewById<TextView>(R.id.bottomTitle).text =
                        this@TextEditView.getResources()
                            .getString(R.string.capa_album_recommend_second_section_title)
                    findViewById<AppCompatEditText>(R.id.inputText).filters = arrayOf(
                        MaxLengthInputFilter(
                            PRICE_MAX_SIZE,
                            context.getString(
                                R.string.capa_max_input_length,
                                PRICE_MAX_SIZE - 1
                            ),
                            findViewById(R.id.inputText)
                        )
                    )
                    // When limitInput was false, the field keeps whatever input type it already
                    // had.
                    if (needLimitInput) {
                        findViewById<AppCompatEditText>(R.id.inputText).inputType =
                            TYPE_NUMBER_FLAG_DECIMAL
                    }
                    findViewById<AppCompatEditText>(R.id.inputText).hint =
                        this@TextEditView.getResources()
                            .getString(R.string.capa_album_recommend_second_section_hint)
                    // Here the text is set before the watcher is added, so loading stored content
                    // neither refreshes the preview nor runs the prefix logic.
                    findViewById<AppCompatEditText>(R.id.inputText).setText(
                        it.content,
                        TextView.BufferType.EDITABLE
                    )
                    setInputWatcher(object :
                        SimpleTextWatcher() {
                        // setText inside this method re-enters it. Typing "1" into an empty field
                        // stores "1" and refreshes, then setText("¥1") re-enters, stores "¥1" and
                        // refreshes again. Deleting down to "¥" sets "", which re-enters with
                        // empty text and changes nothing more.
                        override fun afterTextChanged(s: Editable?) {
                            textModel?.content = s.toString()
                            uiProxy?.refreshPreview()
                            // Keep the price prefixed with the yuan sign; a lone sign clears the field.
                            if (!TextUtils.isEmpty(s.toString())
                                && !s.toString().startsWith("¥")
                            ) {
                                findViewById<AppCompatEditText>(R.id.inputText).setText("¥" + s.toString())
                                // The cursor goes to the end of the new text. For s = "12" the
                                // field becomes "¥12" and the selection is 1 + 2 = 3.
                                findViewById<AppCompatEditText>(R.id.inputText).setSelection(1 + (s.toString().lastIndex + 1))
                            } else if (s.toString() == "¥") {
                                findViewById<AppCompatEditText>(R.id.inputText).setText("")
                            }
                        }
                    })
                }
                2 -> {
                    ViewUtils.show(findViewById(R.id.inputText))
                    ViewUtils.hide(findViewById(R.id.ratingBarContainer))
                    findViewById<TextView>(R.id.bottomTitle).text =
                        this@TextEditView.getResources()
                            .getString(R.string.capa_album_recommend_third_section_title)
                    findViewById<AppCompatEditText>(R.id.inputText).setOnEditorActionListener { _, _, event ->
                        event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                    }
                    setInputWatcher(object :
                        SimpleTextWatcher() {
                        override fun afterTextChanged(s: Editable?) {
                            textModel?.content = s.toString()
                            uiProxy?.refreshPreview()
                        }
                    })
                    findViewById<AppCompatEditText>(R.id.inputText).filters = arrayOf(
                        MaxLengthInputFilter(
                            CONTENT_MAX_SIZE,
                            context.getString(
                                R.string.capa_max_input_length,
                                CONTENT_MAX_SIZE / 2
                            ),
                            findViewById(R.id.inputText)
                        )
                    )
                    findViewById<AppCompatEditText>(R.id.inputText).hint =
                        this@TextEditView.getResources()
                            .getString(R.string.capa_album_recommend_third_section_hint)
                    findViewById<AppCompatEditText>(R.id.inputText).setText(
                        it.content,
                        TextView.BufferType.EDITABLE
                    )
                }
                // The text field is hidden here, but its last watcher, filters and text stay as
                // the previous bind left them.
                3 -> {
                    ViewUtils.hide(findViewById(R.id.inputText))
                    ViewUtils.show(findViewById(R.id.ratingBarContainer))
                    findViewById<TextView>(R.id.bottomTitle).text =
                        this@TextEditView.getResources()
                            .getString(R.string.capa_album_recommend_fourth_section_title)
                    findViewById<RatingBar>(R.id.ratingBar).onRatingBarChangeListener = object :
                        RatingBar.OnRatingBarChangeListener {
                        override fun onRatingChanged(
                            ratingBar: RatingBar?,
                            rating: Float,
                            fromUser: Boolean
                        ) {
                            // A rating below 1, such as 0, lifts the bar's progress to 1; the
                            // model stores the integer progress, not the float rating.
                            if (rating < 1) {
                                ratingBar?.progress = 1
                            }
                            textModel?.rating = ratingBar!!.progress
                            uiProxy?.refreshPreview()
                            // Once progress is non-zero the hint is hidden; no code here shows it
                            // again.
                            if (ratingBar!!.progress != 0) {
                                ViewUtils.hide(findViewById<TextView>(R.id.ratingBarHint))
                            }
                        }
                    }
                    // The bar starts at the model's stored progress value.
                    findViewById<RatingBar>(R.id.ratingBar).progress = it.rating
                }
                else -> {
                    ViewUtils.show(findViewById(R.id.inputText))
                    ViewUtils.hide(findViewById(R.id.ratingBarContainer))
                    findViewById<TextView>(R.id.bottomTitle).text =
                        this@TextEditView.getResources()
                            .getString(R.string.capa_album_recommend_first_section_title)
                    findViewById<AppCompatEditText>(R.id.inputText).setOnEditorActionListener { _, _, event ->
                        event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                    }
                    setInputWatcher(object :
                        SimpleTextWatcher() {
                        override fun afterTextChanged(s: Editable?) {
                            textModel?.content = s.toString()
                            uiProxy?.refreshPreview()
                        }
                    })
                    findViewById<AppCompatEditText>(R.id.inputText).filters = arrayOf(
                        MaxLengthInputFilter(
                            CONTENT_MAX_SIZE,
                            context.getString(
                                R.string.capa_max_input_length,
                                CONTENT_MAX_SIZE / 2
                            ),
                            findViewById(R.id.inputText)
                        )
                    )
                    findViewById<AppCompatEditText>(R.id.inputText).hint =
                        this@TextEditView.getResources()
                            .getString(R.string.capa_album_recommend_first_section_hint)
                    findViewById<AppCompatEditText>(R.id.inputText).setText(
                        it.content,
                        TextView.BufferType.EDITABLE
                    )
                }
            }
        }
    }

    /**
     * Both controls are toggled together, whichever of them the current section shows.
     */
    fun setInputEnabled(enable: Boolean) {
        findViewById<AppCompatEditText>(R.id.inputText).isEnabled = enable
        findViewById<RatingBar>(R.id.ratingBar).isEnabled = enable
    }

    /**
     * Both background sources stop here: keyboard height reports and paint color events.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        keyBoardProvider?.stop()
        paintColorDisposable?.dispose()
    }

    /**
     * `!= false` is true both for null and for a disposed subscription. On the first attach after
     * init the subscription is still live, so no duplicate is made. After a detach it is disposed,
     * so a new one starts.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (paintColorDisposable?.isDisposed != false) {
            observePaintColor()
        }
    }
}
