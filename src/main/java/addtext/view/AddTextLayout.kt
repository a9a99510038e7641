/*
 * Implements a bottom panel for adding and styling text stickers on a video edit canvas. It has
 * two tabs: a grid of downloadable title styles, and a TextStyleView for font, colour and stroke.
 * The single currentModel is the sticker being edited. Tab clicks, style picks and paster
 * selections change it, and the changes flow out through the bound RxJava subjects and EventBus.
 * The subjects stay null until bindSubjects runs, and every emission is a safe call, so picks made
 * before binding reach nobody. Attaching starts data loading and keyboard tracking, detaching
 * destroys the presenter and closes the keyboard provider, and the network state decides whether
 * the style sheet or the reload page is shown.
 */
package addtext.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import com.lorvodex.capa.lib.newcapa.videoedit.characters.TextInputLayout
import com.lorvodex.capa.lib.newcapa.videoedit.characters.TextLayoutContract
import app.capa.download.TextLayoutPresenter
import com.lorvodex.capa.lib.newcapa.videoedit.characters.TextStyleAdapter
import app.capa.download.SubTitleStyleConfig
import videoedit.tabs.EditViewContract
import com.lorvodex.capa.lib.newcapa.videoedit.v2.paster.view.CapaCaptionView
import app.capa.text.input.PasterTextHelper
import com.lorvodex.capa.lib.widget.gridlayout.PagerGridLayoutManager
import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.TextStrokeBean
import com.lorvodex.capa.v2.feature.videoedit.modules.text.style.TextStyleView
import capa.videoedit.caption.CaptionStickerModel
import com.lorvodex.capacore.widget.CapaTextWithIndicator
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel
import app.caption.model.AddStickerEvent
import app.caption.model.PasterIdEvent
import app.caption.model.ContainerParamEvent
import app.caption.model.PasterParamEvent
import app.caption.model.TextStyleChangeEvent
import app.caption.model.UpdateTextEvent
import app.capa.model.DownloadableResource
import app.capa.model.MaterialItem
import app.capa.model2.PasterEditEvent
import app.capa.model2.PasterTextChangeEvent
import app.capa.storage.CapaSettings
import app.capa.edit.bar.BottomSheetHelper
import app.capa.widget.RecyclerScrollHelper
import app.keyboard.KeyboardUtils
import xy.utils.device.NetworkUtils2
import capa.time.KeyboardHeightProvider
import capa.videoedit.text.addtext.stroke.SpaceItemDecoration
import ui.toast.ToastUtils
import xy.utils.eventbus.EventBus
import xy.utils.device.StringUtils
import xy.utils.ext.ViewUtils

/**
 * Holds the edit state for one text sticker at a time. The two PagerGridLayoutManager page
 * callbacks are implemented as empty bodies.
 */
open class AddTextLayout : LinearLayout, TextLayoutContract.LoginTypeTextView,
    PagerGridLayoutManager.PageListener, EditViewContract {

    /**
     * Drives the draggable sheet. Every use is a safe call, so when it is null, state changes,
     * drag locking and the collapsed-touch filter are all skipped.
     */
    private var bottomSheetHelper: BottomSheetHelper? = null

    private var keyboardProvider: KeyboardHeightProvider? = null
    /**
     * Null means nothing is being edited. The next colour, font or stroke pick then goes through
     * ensureTextModel and creates a new model first.
     */
    private var currentModel: CapaVideoTextModel? = null

    /**
     * Receives both PasterIdEvent and TextStyleChangeEvent emissions, so the style and ID updates
     * for the edited paster all arrive on one stream.
     */
    private var updateTextSubject: io.reactivex.subjects.PublishSubject<UpdateTextEvent>? = null

    private var textLayoutListener: TextLayoutListener? = null

    /**
     * Emits an AddStickerEvent for each model created here; addTextModelToCanvas is its only
     * emitter.
     */
    private var addStickerSubject:
            io.reactivex.subjects.PublishSubject<AddStickerEvent>? = null

    /**
     * onPasterSelected pushes a PasterParamEvent here. As a BehaviorSubject, it replays the latest
     * event to later subscribers.
     */
    private var changeContainerParamSubject:
            io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>? = null

    /**
     * Only collapsed or expanded is stored. showVideoTitleView restores this state, so the title
     * sheet reopens at the height the user left it.
     */
    private var titleViewExpandState = BottomSheetBehavior.STATE_COLLAPSED

    private var pointPage: String? = null

    /**
     * A clone of the caption taken in switchMode, with its text replaced by the text at that play
     * time.
     */
    private var originTextModel: CapaVideoTextModel? = null

    /**
     * While true, onCancelEdit and resetSelection leave the title tab hidden, so a caption cannot
     * be switched to title mode.
     */
    private var isEditingCaption = false

    /**
     * Set by startEditingModel and by the title-pick branches, and reset on every detach.
     */
    private var isTextEditStatus = false

    /**
     * Built on first use, with this panel passed as both constructor arguments.
     * onDetachedFromWindow destroys it.
     */
    private val presenter: TextLayoutPresenter by lazy {
        TextLayoutPresenter(
            this,
            this
        )
    }

    /**
     * These hold the caption's style as it was at bindSubjects time; restoreOriginalStyle writes
     * them back when the user cancels.
     */
    private var originalTextColor: String = ""
    private var originalFontPath: String = ""
    private var originalStrokeBean: TextStrokeBean = TextStrokeBean()

    /**
     * Copied from the caption's styleId when switchMode enters caption mode.
     */
    private var curStyleId = 0

    /**
     * Stored by bindSubjects and passed to presenter.updateCanvasSize after each new model is
     * created. They stay 0 until bound.
     */
    private var canvasWith = 0
    private var canvasHeight = 0

    companion object {
        /**
         * These values are stored under PRE_VIDEO_LAST_TEXT_STYLE_SELECT in CapaSettings when a
         * tab is chosen. The reload button reads them back, with -1 meaning nothing was saved.
         */
        const val VIDEO_TEXT_TYPE = 1
        const val VIDEO_TITLE_TYPE = 2

        const val PRE_VIDEO_LAST_TEXT_STYLE_SELECT = "key_video_last_select_text_type"

        /**
         * Converts 240dp to pixels with the system display metrics. At density 3.0 it is 720px,
         * and MAX_HEIGHT likewise becomes 1140px. dispatchTouchEvent uses it as the height of the
         * collapsed sheet.
         */
        val MIN_HEIGHT = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 240f, Resources.getSystem().displayMetrics
        ).toInt()
        val MAX_HEIGHT = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 380f, Resources.getSystem().displayMetrics
        ).toInt()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout
     * and findViewById on this works for them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(
            R.layout.capa_layout_video_edit_add_text,
            this,
            true
        )
    }

    /**
     * The order matters. The title grid and its adapter callbacks exist first. setupActionButtons
     * then installs the style listeners. setupTabsAndReload opens the text tab, and the font panel
     * is shown last.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        orientation = VERTICAL

        findViewById<RelativeLayout>(R.id.textTitleLayout).setOnClickListener {
            // 拦截事件
        }

        setupVideoTitleList()

        setupActionButtons()

        setupTabsAndReload()

        selectFontTab()

        setupTabListeners()
    }

    /**
     * Each attach clears the font highlight. It loads font data only when the device is online;
     * otherwise it shows the reload page with a toast. The keyboard provider started here is
     * closed again in onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bottomSheetHelper?.onAttach()

        val textStyleView = findViewById<TextStyleView>(R.id.textStyleView)
        textStyleView.selectFont(null)
        if (NetworkUtils2.isConnected()) {
            textStyleView.presenter.loadData()
            findViewById<CoordinatorLayout>(R.id.reloadPage).visibility = View.GONE
            findViewById<LinearLayout>(R.id.textLayoutSheet).visibility = View.VISIBLE
        } else {
            findViewById<CoordinatorLayout>(R.id.reloadPage).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.textLayoutSheet).visibility = View.GONE
            ToastUtils.show(R.string.capa_net_connect_error_tip)
        }

        setupKeyboardListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.destroy()

        bottomSheetHelper?.onDetach()

        keyboardProvider?.close()

        isTextEditStatus = false
    }

    /**
     * While the sheet is collapsed, touches above its visible strip are declined so they reach the
     * views behind. For example, with a container of 2000px and MIN_HEIGHT of 720px, any touch
     * with y below 1280 returns false. A null helper never matches COLLAPSED, so every touch is
     * dispatched. Exceptions thrown by children are printed and reported as unhandled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (bottomSheetHelper?.getState() == BottomSheetBehavior.STATE_COLLAPSED &&
            (ev?.y ?: 0f) < (bottomSheetHelper?.getContainerHeight() ?: 0) - MIN_HEIGHT
        ) {
            return false
        }
        try {
            return super.dispatchTouchEvent(ev)
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
        return false
    }

    /**
     * Must run before any model is created. Otherwise addTextModelToCanvas emits to no one and the
     * presenter gets a 0 by 0 canvas. The caption's style is snapshotted here so cancel can
     * restore it.
     */
    fun bindSubjects(
        addStickerSubject: io.reactivex.subjects.PublishSubject<AddStickerEvent>,
        changeContainerParam: io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>,
        captionModel: CaptionStickerModel?,
        canvasWith: Int,
        canvasHeight: Int
    ) {
        this.addStickerSubject = addStickerSubject
        this.changeContainerParamSubject = changeContainerParam
        this.canvasHeight = canvasHeight
        this.canvasWith = canvasWith

        saveOriginalStyle(captionModel)
    }

    /**
     * The TextStyleView gets a lambda that reads the field at call time, so later changes to
     * pointPage are seen without reinstalling it.
     */
    fun setPointPage(value: String?) {
        pointPage = value
        findViewById<TextStyleView>(R.id.textStyleView).setGetPointPage {
            pointPage
        }
    }

    fun setUpdateTextSubject(value: io.reactivex.subjects.PublishSubject<UpdateTextEvent>?) {
        updateTextSubject = value
    }

    fun getUpdateTextSubject(): io.reactivex.subjects.PublishSubject<UpdateTextEvent>? =
        updateTextSubject

    fun getPointPage(): String? = pointPage

    fun getCurOriginEditTextBean(): CapaVideoTextModel? = originTextModel

    fun getTextLayoutListener(): TextLayoutListener? = textLayoutListener

    fun setTextLayoutListener(value: TextLayoutListener?) {
        textLayoutListener = value
    }

    /**
     * The adapter is constructed around this same list, so onTitleListLoaded refills it in place
     * instead of replacing it.
     */
    private val videoTitleList = ArrayList<MaterialItem>()
    private val videoTitleAdapter by lazy { TextStyleAdapter(videoTitleList) }

    /**
     * An index into videoTitleList that createTextModel and updateTitleStyle read directly. It
     * must stay inside the list's bounds whenever the list changes.
     */
    private var titleLastClickPosition = 0

    /**
     * Sets up a four-column grid with 8dp spacing. With itemAnimator set to null, the frequent
     * select and notify calls redraw without change animations. Style state, downloads and clicks
     * are routed to the presenter and to onTitleStyleSelected.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupVideoTitleList() {
        findViewById<RecyclerView>(R.id.videoTitleStyleRV).run {
            layoutManager = GridLayoutManager(context, 4)
            RecyclerScrollHelper().attach(this)
            adapter = videoTitleAdapter
            itemAnimator = null
            addItemDecoration(
                SpaceItemDecoration(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
            )
        }

        videoTitleAdapter.setStyleStateProvider { name ->
            presenter.getStyleState(name)
        }
        videoTitleAdapter.setOnDownload { materialItem, downloadListener ->
            presenter.downloadTitleStyle(materialItem, downloadListener, pointPage)
        }
        videoTitleAdapter.setOnItemClick { position ->
            onTitleStyleSelected(position)
        }
    }

    override fun refreshTitleList() {
        videoTitleAdapter.notifyDataSetChanged()
    }

    /**
     * Refills the list and re-highlights the edited model's style. findStyleIndex already selects
     * on a match, and an unknown styleId yields select(-1), which clears the highlight.
     */
    override fun onTitleListLoaded(list: List<MaterialItem>) {
        videoTitleList.clear()
        videoTitleList.addAll(list)
        currentModel?.run {
            videoTitleAdapter.select(findStyleIndex(true, styleId))
        }
        findViewById<RecyclerView>(R.id.videoTitleStyleRV).adapter?.notifyDataSetChanged()
    }

    override fun onPageSelect(pageIndex: Int) {
    }

    override fun onPageSizeChanged(pageSize: Int) {
    }

    /**
     * Runs only when the context is an Activity. A positive keyboard height shows the panel and
     * sizes keyBoardEmptyView to match, so a 900px keyboard gets a 900px spacer that lifts the
     * content above it. A height of 0 hides the whole panel and collapses the spacer.
     */
    private fun setupKeyboardListener() {
        val activity = context as? Activity
        if (activity != null) {
            keyboardProvider = KeyboardHeightProvider(activity)
            keyboardProvider?.start()
            keyboardProvider?.setHeightListener(object : KeyboardHeightProvider.KeyboardHeightListener {
                override fun onHeightChanged(height: Int) {
                    val keyBoardEmptyView = findViewById<FrameLayout>(R.id.keyBoardEmptyView)
                    val layoutParams = keyBoardEmptyView.layoutParams
                    if (height > 0) {
                        ViewUtils.show(this@AddTextLayout)
                        layoutParams.height = height
                    } else {
                        ViewUtils.hide(this@AddTextLayout)
                        layoutParams.height = 0
                    }
                    findViewById<FrameLayout>(
                        R.id.keyBoardEmptyView
                    ).layoutParams = layoutParams
                }
            })
        }
    }

    /**
     * The title grid's visibility serves as the mode flag. createTextModel, selectTextModel,
     * resetSelection and the sheet listener all decide title versus text from it.
     */
    private fun isTitleListVisible(): Boolean {
        return ViewUtils.isVisible(findViewById<RecyclerView>(R.id.videoTitleStyleRV))
    }

    /**
     * The panel starts on the text tab. A tab click acts only when that tab is not already
     * checked, and it persists the chosen tab type for the reload button.
     */
    private fun setupTabsAndReload() {
        ViewUtils.show(findViewById<CapaTextWithIndicator>(R.id.titleLayoutTab))

        refreshTextStyleView()
        findViewById<CapaTextWithIndicator>(R.id.titleLayoutTab).setOnClickListener {
            if (isTabSwitchable(VIDEO_TITLE_TYPE)) {
                showVideoTitleView()
                CapaSettings.putInt(PRE_VIDEO_LAST_TEXT_STYLE_SELECT, VIDEO_TITLE_TYPE)
            }
        }

        findViewById<CapaTextWithIndicator>(R.id.textLayoutTab).setOnClickListener {
            if (isTabSwitchable(VIDEO_TEXT_TYPE)) {
                refreshTextStyleView()
                CapaSettings.putInt(PRE_VIDEO_LAST_TEXT_STYLE_SELECT, VIDEO_TEXT_TYPE)
            }
        }

        // Intermediate states such as dragging or settling are ignored, and only changes made
        // while the title grid is showing are remembered.
        bottomSheetHelper?.setOnStateChangedListener { state ->
            if (isTitleListVisible() && (state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_EXPANDED)) {
                titleViewExpandState = state
            }
        }

        // Reload returns to the last saved tab, and a missing value (-1) falls back to the title
        // tab. Both the title list and the font data are reloaded. When offline, only a toast is
        // shown.
        findViewById<Button>(R.id.reloadButton).setOnClickListener {
            if (NetworkUtils2.isConnected()) {
                val type = CapaSettings.getInt(PRE_VIDEO_LAST_TEXT_STYLE_SELECT, -1)
                if (type != -1) {
                    if (type == VIDEO_TITLE_TYPE) {
                        showVideoTitleView()
                    } else if (type == VIDEO_TEXT_TYPE) {
                        refreshTextStyleView()
                    }
                } else {
                    showVideoTitleView()
                }
                findViewById<CoordinatorLayout>(R.id.reloadPage).visibility = View.GONE
                presenter.loadTitleList()
                findViewById<TextStyleView>(R.id.textStyleView).presenter.loadData()
                findViewById<LinearLayout>(R.id.textLayoutSheet).visibility = View.VISIBLE
            } else {
                ToastUtils.show(R.string.capa_net_connect_error_tip)
            }
        }
    }

    /**
     * Each pick first makes sure a model exists, then forces it out of title mode through
     * resetTextStyle, and only then applies the colour, font or stroke. This way a title sticker
     * becomes plain styled text.
     */
    private fun setupTextStyleListeners() {
        findViewById<TextStyleView>(R.id.textStyleView).run {
            setOnColorSelect { color ->
                ensureTextModel()
                resetTextStyle()

                getCurEditTextModel()?.updateTextColor(color)
            }
            setOnFontSelect { font ->
                ensureTextModel()
                resetTextStyle()

                getCurEditTextModel()?.updateFont(font)
                selectFont(font)
            }
            setOnStrokeSelect { style ->
                ensureTextModel()
                resetTextStyle()

                getCurEditTextModel()?.run {
                    updateStrokeStyle(style)
                }
            }
            setOnTextViewScrolled {
                showVideoTitleView()
            }
        }
    }

    /**
     * createTextModel returns null while the title list is empty, so currentModel can still be
     * null here. The safe calls that follow then skip the update.
     */
    private fun ensureTextModel() {
        if (currentModel == null) {
            openNewTextInput()
        }
    }

    /**
     * Acts only when the model has a textStyleBean. It then clears the grid highlight and marks
     * the model as plain text.
     */
    private fun resetVideoTitleState() {
        currentModel?.run {
            textStyleBean?.run {
                videoTitleAdapter.select(-1)
                currentModel?.isVideoTitleType = false
            }
        }
    }

    /**
     * Passes position -1, which is only indexed on the title branch of applyTextStyle, so it is
     * never used as an index here.
     */
    private fun resetTextStyle() {
        applyTextStyle(false, -1)
    }

    /**
     * Gives the model a fresh view ID and copies it into viewId. It emits an AddStickerEvent
     * marked as new and selected for input, and for titles it re-highlights the last picked style.
     * It returns the new ID, or -1 for a null model.
     */
    private fun addTextModelToCanvas(
        model: CapaVideoTextModel?,
        isTitle: Boolean
    ): Int {
        return model?.run {
            pasterViewId = View.generateViewId()
            viewId = model.pasterViewId
            addStickerSubject?.onNext(
                AddStickerEvent(
                    this,
                    isNew = true,
                    selectForInput = true
                )
            )

            getTitleAdapterIfTitle(isTitle)?.run {
                select(getTitleLastClickPosition(isTitle))
            }
            pasterViewId
        } ?: -1
    }

    /**
     * Returns the title adapter only for titles, so callers' select calls are skipped for plain
     * text.
     */
    private fun getTitleAdapterIfTitle(isTitle: Boolean): TextStyleAdapter? = if (isTitle) {
        videoTitleAdapter
    } else {
        null
    }

    /**
     * Returns titleLastClickPosition whatever isTitle is.
     */
    private fun getTitleLastClickPosition(isTitle: Boolean): Int {
        return titleLastClickPosition
    }

    /**
     * Returns the title list whatever isTitle is.
     */
    private fun getTitleList(isTitle: Boolean): List<MaterialItem> {
        return videoTitleList
    }

    /**
     * The font and colour tabs swap the panel and move the underline. Save does something only
     * with an Activity context: it calls onSaveClick on the caption's view when the model is a
     * caption with a live CapaCaptionView, then hides the keyboard.
     */
    private fun setupTabListeners() {
        findViewById<TextView>(R.id.fontTab).setOnClickListener {
            findViewById<TextStyleView>(R.id.textStyleView).showFontPanel()
            ViewUtils.show(findViewById<View>(R.id.fontBottomLine))
            ViewUtils.hide(findViewById<View>(R.id.colorBottomLine))
        }

        findViewById<TextView>(R.id.colorTab).setOnClickListener {
            findViewById<TextStyleView>(R.id.textStyleView).showColorPanel()
            ViewUtils.hide(findViewById<View>(R.id.fontBottomLine))
            ViewUtils.show(findViewById<View>(R.id.colorBottomLine))
        }

        findViewById<TextView>(R.id.saveTv).setOnClickListener {
            val act = context as? Activity
            act?.let {
                (currentModel as? CaptionStickerModel)?.run {
                    (captionView?.get() as? CapaCaptionView)?.run {
                        onSaveClick()
                    }
                }

                (context as? Activity)?.run {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
    }

    /**
     * Only text models are handled; other pasters are ignored. The selection is applied before the
     * container is told about it.
     */
    fun onPasterSelected(model: CapaPasterBaseModel) {
        if (model is CapaVideoTextModel) {
            selectTextModel(model.pasterViewId, model)
            changeContainerParamSubject?.onNext(PasterParamEvent(true, 2, model, false))
        }
    }

    /**
     * The model is cleared before the listener runs, so the listener sees no current model.
     */
    fun onDoneClicked() {
        clearCurrentModel()
        textLayoutListener?.onDone()
    }

    /**
     * Clears the input text and shows the tabs again. The title tab stays hidden while a caption
     * is being edited.
     */
    fun onCancelEdit() {
        clearCurrentModel()
        findViewById<TextInputLayout>(R.id.inputTextLayout).run {
            setTextString("")
        }
        ViewUtils.show(findViewById<CapaTextWithIndicator>(R.id.textLayoutTab))
        if (!isEditingCaption) {
            ViewUtils.show(findViewById<CapaTextWithIndicator>(R.id.titleLayoutTab))
        }
        KeyboardUtils.hideSoftInput(context as? Activity)
    }

    /**
     * For titles, the matching grid style is highlighted. For text, a null fontFace gives
     * selectFont(null); otherwise the highlighted font comes from textStyleBean.fontPath, or ""
     * when that is absent. The panel then switches to the tab matching the model's type if another
     * tab is showing.
     */
    fun selectTextModel(
        viewId: Int,
        model: CapaVideoTextModel
    ) {
        val isTitle = model.isVideoTitleType
        currentModel = model
        model.viewId = viewId
        if (isTitle) {
            videoTitleAdapter.select(findStyleIndex(true, model.styleId))
        }
        if (!isTitle) {
            var fontFace = currentModel?.fontFace
            if (fontFace == null) {
                findViewById<TextStyleView>(R.id.textStyleView).selectFont(fontFace)
            } else {
                fontFace = currentModel?.textStyleBean?.fontPath ?: ""
            }
            findViewById<TextStyleView>(R.id.textStyleView).selectFont(fontFace)

            videoTitleAdapter.select(-1)
            if (isTitleListVisible()) refreshTextStyleView()
        } else if (!isTitleListVisible()) {
            showVideoTitleView()
        }
    }

    /**
     * A linear scan comparing each item's getUniqueId with styleId, which stops at the first match
     * and also selects it in the adapter for titles. For example, IDs [11, 12, 13] with styleId 12
     * give 1. No match or an empty list gives -1.
     */
    private fun findStyleIndex(
        isTitle: Boolean,
        styleId: Int
    ): Int {
        var index = -1
        var i = 0
        for (item in getTitleList(isTitle)) {
            if (item.getUniqueId() == styleId) {
                index = i
                getTitleAdapterIfTitle(isTitle)?.run {
                    select(index)
                }
                break
            }
            i++
        }
        return index
    }

    /**
     * Typed text is kept while the keyboard is showing; otherwise the input is emptied. In caption
     * mode the tabs are left as they are.
     */
    fun resetSelection() {
        currentModel = null
        if (isTitleListVisible()) {
            videoTitleAdapter.select(-1)
        } else {
            findViewById<TextStyleView>(R.id.textStyleView).selectFont(null)
        }
        if (!findViewById<TextInputLayout>(R.id.inputTextLayout).isKeyboardShowing()) {
            findViewById<TextInputLayout>(R.id.inputTextLayout).run {
                setTextString("")
            }
        }
        if (!isEditingCaption) {
            ViewUtils.show(findViewById<CapaTextWithIndicator>(R.id.titleLayoutTab))
            ViewUtils.show(findViewById<CapaTextWithIndicator>(R.id.textLayoutTab))
        }
    }

    /**
     * The cast is checked, so a cleared or absent view is skipped. The caption's paster view is expected to be a CapaCaptionView.
     */
    fun startEditingCaption(captionModel: CaptionStickerModel?) {
        currentModel = captionModel
        captionModel?.run {
            (captionView?.get() as? CapaCaptionView)?.setInputAble(true)
        }
    }

    /**
     * Also leaves caption mode and announces the edit on EventBus with the paster view ID.
     */
    fun startEditingModel(
        textModel: CapaVideoTextModel
    ) {
        currentModel = textModel
        isTextEditStatus = true
        isEditingCaption = false
        EventBus.post(PasterEditEvent(textModel.pasterViewId))
    }

    /**
     * The text is built from the model's current style text and title kind. With no model, it
     * sends an empty string and view ID 0.
     */
    fun postTextChangeEvent() {
        val model = currentModel
        val event = PasterTextChangeEvent(
            if (model != null) PasterTextHelper.buildText(model, model.getCurStyleText(), model.getCurTitleKind()).toString() else "",
            currentModel?.viewId ?: 0
        )
        EventBus.post(event)
    }

    fun clearTitleSelection() {
        videoTitleAdapter.select(-1)
    }

    /**
     * Caption mode hides the title tab and snapshots the caption. It makes the caption current
     * before refreshTextStyleView, so the font highlight reflects the caption. The input gets a
     * lambda that always returns this call's currentTime. Leaving caption mode drops the model and
     * shows both tabs.
     */
    fun switchMode(
        isCaptionModel: Boolean,
        captionModel: CaptionStickerModel?,
        currentTime: Long,
        isSelect: Boolean
    ) {
        isEditingCaption = isCaptionModel
        if (isCaptionModel) {
            ViewUtils.hide(findViewById<CapaTextWithIndicator>(R.id.titleLayoutTab))
            ViewUtils.show(findViewById<CapaTextWithIndicator>(R.id.textLayoutTab))
            captionModel?.run {
                originTextModel = this.clone()

                originTextModel?.text = getTextAt(currentTime)
                currentModel = this
                refreshTextStyleView()
                curStyleId = styleId
                findViewById<TextInputLayout>(R.id.inputTextLayout).run {
                    this.getCurPlayPosition = {
                        currentTime
                    }
                }
            }
        } else {
            currentModel = null
            ViewUtils.show(findViewById<CapaTextWithIndicator>(R.id.textLayoutTab))
            ViewUtils.show(findViewById<CapaTextWithIndicator>(R.id.titleLayoutTab))
        }
    }

    private fun getCurEditTextModel(): CapaVideoTextModel? = currentModel

    private fun clearCurrentModel() {
        currentModel = null
    }

    /**
     * Creates a model with empty content, then clears the font highlight with "".
     */
    private fun openNewTextInput() {
        openTextInputPage("")
        findViewById<TextStyleView>(R.id.textStyleView).run {
            selectFont("")
        }
    }

    /**
     * Only the default viewId of -1 creates a model. With an existing viewId, the current model is
     * kept and nothing happens.
     */
    private fun openTextInputPage(content: String, viewId: Int = -1) {
        if (viewId == -1) {
            currentModel = createTextModel(content)
        }
    }

    /**
     * The mode comes from the grid's visibility, and an empty title list returns null even in text
     * mode. A title with empty content takes the default text of the last picked style. Plain text
     * takes the selected font's ID, or the first font when none is selected. The sticker lasts
     * 3000ms, so a play position of 5000 gives the span 5000 to 8000. It is added to the canvas
     * before the presenter receives the canvas size.
     */
    private fun createTextModel(
        content: String
    ): CapaVideoTextModel? {
        val isTitle = isTitleListVisible()
        if (videoTitleList.isEmpty()) {
            return null
        }
        val text = if (isTitle && content.isEmpty()) {
            videoTitleList[getTitleLastClickPosition(isTitle)].defaultText
        } else {
            content
        }
        val styleId = if (isTitle) videoTitleList[getTitleLastClickPosition(isTitle)].styleId else -1
        var textFontId = -1
        if (!isTitle) {
            val fontAdapter = findViewById<TextStyleView>(R.id.textStyleView).fontAdapter
            if (fontAdapter != null) {
                val data = fontAdapter.items[if (fontAdapter.selectedPosition != -1) fontAdapter.selectedPosition else 0]
                textFontId = data.id
            }
        }
        val curPlayPosition = getCurPlayPosition()
        val fontFace = if (isTitle) getTitleList(isTitle)[getTitleLastClickPosition(isTitle)].getLocalPath() else ""
        val videoTextModel = CapaVideoTextModel()
        videoTextModel.set(
            styleId,
            textFontId,
            fontFace,
            content,
            curPlayPosition,
            curPlayPosition + 3000L,
            isTitle,
            text
        )
        if (videoTextModel.isSubTitleType) {
            videoTextModel.setSubTitleDefault(styleId)
        }
        videoTextModel.viewId = addTextModelToCanvas(videoTextModel, isTitle)
        presenter.updateCanvasSize(canvasWith, canvasHeight)
        return videoTextModel
    }

    /**
     * Returns false for a tab that is already checked, so repeated taps do not reload it. Unknown
     * types are always switchable.
     */
    private fun isTabSwitchable(
        viewTabType: Int
    ): Boolean {
        return if (viewTabType == VIDEO_TITLE_TYPE) {
            !findViewById<CapaTextWithIndicator>(R.id.titleLayoutTab).isChecked()
        } else if (viewTabType == VIDEO_TEXT_TYPE) {
            !findViewById<CapaTextWithIndicator>(R.id.textLayoutTab).isChecked()
        } else {
            true
        }
    }

    /**
     * Text mode locks the sheet and collapses it unless the keyboard is up. The font highlight
     * follows the same rule as selectTextModel, except that a caption without a fontPath gets ""
     * rather than null. Font data loads only when the device is online.
     */
    private fun refreshTextStyleView() {
        bottomSheetHelper?.setDraggable(false)
        if (!findViewById<TextInputLayout>(R.id.inputTextLayout).isKeyboardShowing()) {
            bottomSheetHelper?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        val fontFace = currentModel?.fontFace
        if (fontFace == null) {
            findViewById<TextStyleView>(R.id.textStyleView).selectFont(
                fontFace
            )
        } else {
            var path = currentModel?.textStyleBean?.fontPath
            if (path == null && currentModel is CaptionStickerModel) {
                path = ""
            }
            findViewById<TextStyleView>(R.id.textStyleView).selectFont(
                path
            )
        }

        ViewUtils.hide(findViewById<RecyclerView>(R.id.videoTitleStyleRV))
        ViewUtils.show(findViewById<TextStyleView>(R.id.textStyleView))
        findViewById<CapaTextWithIndicator>(R.id.titleLayoutTab).uncheck()
        findViewById<CapaTextWithIndicator>(R.id.textLayoutTab).check()
        ViewUtils.show(findViewById<CapaTextWithIndicator>(R.id.textLayoutTab))
        if (NetworkUtils2.isConnected()) {
            findViewById<CoordinatorLayout>(R.id.reloadPage).visibility = View.GONE
            findViewById<LinearLayout>(R.id.textLayoutSheet).visibility = View.VISIBLE
            findViewById<TextStyleView>(R.id.textStyleView).presenter.loadData()
        } else {
            findViewById<CoordinatorLayout>(R.id.reloadPage).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.textLayoutSheet).visibility = View.GONE
            ToastUtils.show(R.string.capa_net_connect_error_tip)
        }
    }

    /**
     * Tapping the already selected style marks the model as a title and reopens input, which only
     * creates a model when there is no viewId. Picking another style converts a plain-text model
     * to a title, restyles a title model, or, with no model, remembers the position and creates a
     * new title.
     */
    private fun onTitleStyleSelected(i: Int) {
        if (videoTitleAdapter.selectedPosition == i) {
            currentModel?.isVideoTitleType = true
            m0Text@ run {
                val text = currentModel?.text ?: ""
                openTextInputPage(
                    text,
                    currentModel?.viewId ?: -1
                )
            }
        } else {
            val curEditTextModel = getCurEditTextModel()
            if (curEditTextModel != null && !curEditTextModel.isVideoTitleType) {
                applyTextStyle(
                    true,
                    i
                )
                videoTitleAdapter.select(i)
            } else if (currentModel != null) {
                updateTitleStyle(i)
                isTextEditStatus = true
            } else {
                titleLastClickPosition = i
                openTextInputPage("")
                isTextEditStatus = false
            }
        }
    }

    /**
     * The text follows the new style only if the user left the old default unchanged. For example,
     * old default "A" with text "A" becomes the new default, while edited text is kept. This
     * compare must read titleLastClickPosition before it is overwritten below.
     */
    private fun updateTitleStyle(i: Int) {
        val content = videoTitleList[titleLastClickPosition].defaultText
        if (content == currentModel?.text) {
            currentModel?.text = videoTitleList[i].defaultText
            findViewById<TextInputLayout>(R.id.inputTextLayout).setTextString(
                currentModel?.text ?: ""
            )
        }

        titleLastClickPosition = i
        currentModel?.run {
            // Captured before updateStyle so the subtitle check can compare against the previous
            // style's default.
            val lastStyleId = styleId
            updateStyle(
                videoTitleList[i].styleId,
                videoTitleList[i].getLocalPath(),
                videoTitleList[i].defaultText
            )
            videoTitleAdapter.run {
                select(i)
            }
            isVideoTitleType = true
            styleId = videoTitleList[i].styleId
            if (isSubTitleType) { // 若是双标题
                // 获取之前的子标题内容。
                val subTitleStr = contentTextMap["sub_title"]

                // A missing subtitle, or one still equal to the previous style's default, is
                // replaced with the new style's default. Any other subtitle text is kept.
                when {
                    subTitleStr != null -> {
                        if (subTitleStr == StringUtils.getString(SubTitleStyleConfig.getDefaultSubTitleContent(lastStyleId))) {

                            setSubTitleDefault(styleId)
                        }
                    }

                    else -> {
                        setSubTitleDefault(styleId)
                    }
                }
            }
            // titleLastClickPosition now equals i, so the event carries the newly chosen style.
            updateTextSubject?.run {
                val event = TextStyleChangeEvent(
                    videoTitleList[titleLastClickPosition].styleId,
                    pasterViewId
                )
                onNext(event)
            }
        }
    }

    /**
     * Title mode makes the sheet draggable and restores its last height unless the input has
     * focus. It clears the title state of a styled model and reloads the title list when the
     * device is online.
     */
    private fun showVideoTitleView() {
        bottomSheetHelper?.setDraggable(true)
        if (!findViewById<TextInputLayout>(R.id.inputTextLayout).isInputFocused()) {
            bottomSheetHelper?.setState(titleViewExpandState)
        }
        ViewUtils.hide(findViewById<TextStyleView>(R.id.textStyleView))
        ViewUtils.show(findViewById<RecyclerView>(R.id.videoTitleStyleRV))
        findViewById<CapaTextWithIndicator>(R.id.titleLayoutTab).check()
        findViewById<CapaTextWithIndicator>(R.id.textLayoutTab).uncheck()
        ViewUtils.show(findViewById<CapaTextWithIndicator>(R.id.titleLayoutTab))
        findViewById<RecyclerView>(R.id.videoTitleStyleRV).visibility
        resetVideoTitleState()

        if (NetworkUtils2.isConnected()) {
            presenter.loadTitleList()
            findViewById<CoordinatorLayout>(R.id.reloadPage).visibility = View.GONE
            findViewById<LinearLayout>(R.id.textLayoutSheet).visibility = View.VISIBLE
        } else {
            findViewById<CoordinatorLayout>(R.id.reloadPage).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.textLayoutSheet).visibility = View.GONE
            ToastUtils.show(R.string.capa_net_connect_error_tip)
        }
    }

    /**
     * Returns true when the model is already in the requested mode. Then it only refreshes the
     * font ID for non-caption models and emits a PasterIdEvent. Otherwise it converts the model:
     * its style, font and stroke are reset for the new mode, the flag is switched, and a
     * TextStyleChangeEvent is emitted before returning false. Callers ignore the return value.
     */
    private fun applyTextStyle(
        isConvertToTitle: Boolean,
        position: Int
    ): Boolean {
        val curEditTextModel = getCurEditTextModel()

        if (curEditTextModel != null && curEditTextModel.isVideoTitleType == isConvertToTitle) {
            val model = currentModel
            if (model !is CaptionStickerModel) {
                if (model != null) {
                    val fontAdapter = findViewById<TextStyleView>(R.id.textStyleView).fontAdapter
                    val textFontId = if (fontAdapter != null) {
                        val data = fontAdapter.items[if (fontAdapter.selectedPosition != -1) fontAdapter.selectedPosition else 0]
                        data.id
                    } else {
                        -1
                    }
                    model.textFontId = textFontId
                }
                updateTextSubject?.onNext(PasterIdEvent(currentModel?.pasterViewId ?: -1))
            }
            return true
        }
        if (isConvertToTitle) {
            curEditTextModel?.textFontId = -1
            // getOrNull tolerates a bad position for the style ID, but the getTitleList lookup
            // below indexes directly, so position must be valid here.
            val videoTextBean = videoTitleList.getOrNull(position)
            videoTextBean?.let {
                curEditTextModel?.styleId = it.styleId
            }
            curEditTextModel?.fontFace = getTitleList(isConvertToTitle)[position].getLocalPath()
            curEditTextModel?.textStyleBean = null
        } else {
            curEditTextModel?.styleId = -1
            videoTitleAdapter.select(-1)
            // Uses the font adapter's selected item, falling back to the first item when none is
            // selected, the same rule as createTextModel.
            curEditTextModel?.run {
                val fontAdapter = findViewById<TextStyleView>(R.id.textStyleView).fontAdapter
                var dataId = -1
                if (fontAdapter != null) {
                    val videoTextBean = fontAdapter.items[if (fontAdapter.selectedPosition == -1) 0 else fontAdapter.selectedPosition]
                    dataId = videoTextBean.id
                }
                textFontId = dataId
            }
        }
        curEditTextModel?.cleanStrokeStyle()
        curEditTextModel?.isVideoTitleType = isConvertToTitle
        curEditTextModel?.run {
            updateTextSubject?.run {
                val event = TextStyleChangeEvent(
                    styleId,
                    pasterViewId
                )
                onNext(event)
            }
        }
        return false
    }

    /**
     * The panel's initial state: font panel visible and its underline shown.
     */
    private fun selectFontTab() {
        findViewById<TextStyleView>(R.id.textStyleView).showFontPanel()
        ViewUtils.show(findViewById<View>(R.id.fontBottomLine))
        ViewUtils.hide(findViewById<View>(R.id.colorBottomLine))
    }

    /**
     * Acts on whatever model is current, so it must run before clearCurrentModel, as the cancel
     * button does.
     */
    private fun restoreOriginalStyle() {
        getCurEditTextModel()?.updateTextStyleBean(
            originalTextColor,
            originalFontPath,
            originalStrokeBean
        )
    }

    // Keeps the caption's style so that cancelling the edit can restore it.
    private fun saveOriginalStyle(captionModel: CaptionStickerModel?) {
        // Defaults to an empty path and a new TextStrokeBean when the caption or its style is
        // absent; the stroke is cloned so that later edits do not change the saved copy.
        originalFontPath = captionModel?.textStyleBean?.fontPath ?: ""
        originalStrokeBean = captionModel?.textStyleBean?.strokeBean?.clone() ?: TextStrokeBean()
        // The stroke bean's colour takes priority, and the style's own textColor is used only when
        // the stroke has none.
        originalTextColor = originalStrokeBean.textColor ?: ""
        if (originalTextColor.isEmpty()) {
            originalTextColor = captionModel?.textStyleBean?.textColor ?: ""
        }
    }

    /**
     * Cancel clears the title highlight and writes the saved style back onto the current model
     * before dropping it, then notifies the listener. Done goes through onDoneClicked. The
     * style-pick listeners are installed here as well.
     */
    private fun setupActionButtons() {
        findViewById<ImageButton>(R.id.cancelTextBtn).setOnClickListener {
            videoTitleAdapter.select(-1)
            restoreOriginalStyle()
            clearCurrentModel()

            textLayoutListener?.onCancel()
        }
        findViewById<ImageButton>(R.id.doneTextBtn).setOnClickListener {
            onDoneClicked()
        }

        setupTextStyleListeners()
    }

    /**
     * Gives the start time of a new sticker; createTextModel adds 3000ms to it for the end time.
     */
    private fun getCurPlayPosition(): Long = playPosition

    /** The player's position, which the panel's controller follows (0 until it plays). */
    var playPosition = 0L
}
