/*
 * Edits the text of a video text model or a chapter title in one input field, treating the
 * keyboard closing as the moment the text is committed. bindTextModel or setChapterText loads the
 * text and opens the keyboard. While the keyboard is up, each edit is written into the bound model
 * and posted on the EventBus. When the keyboard height drops to zero, the trimmed text goes to the
 * done callbacks and focus is cleared. Callbacks must be set through setCallbacks before then, and
 * the keyboard provider lives from attach to detach.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.characters

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.content.Context

import capa.videoedit.caption.CaptionStickerModel
import app.capa.model2.PasterTextChangeEvent
import com.lorvodex.capa.lib.newcapa.videoedit.editor.page.EditorPage
import app.capa.text.input.MaxLengthInputFilter
import app.capa.videoedit.preview.BaseCanvasLayout
import app.capa.download.PasterSizeProvider
import capa.time.KeyBoardListener
import capa.time.KeyboardHeightProvider
import xy.utils.eventbus.EventBus
import xy.utils.device.StringUtils
import xy.utils.ext.hide
import xy.utils.ext.show
import app.keyboard.SimpleTextWatcher
import app.keyboard.KeyboardUtils
import app.common.core.TextLengthUtils
import com.lorvodex.capa.lib.R
import kotlin.jvm.JvmOverloads
import kotlinx.android.synthetic.main.capa_layout_video_edit_text_input.view.*

/**
 * 文本输入视图
 */
class TextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCanvasLayout(context, attrs, defStyleAttr) {

  // True only while the last reported keyboard height was positive; gates model updates in
  // afterTextChanged and backs isKeyboardShowing.
  private var isEditing = false
  private var keyboardProvider: KeyboardHeightProvider? = null
  // Null until bindTextModel runs; while null the model done callback is skipped.
  private var currentTextModel: CapaVideoTextModel? = null
  private var onDoneLayout: ((text: String, textModel: CapaVideoTextModel) -> Unit)? = null
  private var onChapterDoneLayout: ((text: String) -> Unit)? = null
  private var onShowOrHideChangeListener: ((keyboardShowing: Boolean, keyboardHeight: Int) -> Unit)? = null
  private var onFocusListener: ((isFocus: Boolean) -> Unit)? = null
  // When true, the spacer view is resized to the keyboard height so the layout sits above the
  // keyboard.
  private var followKeyboard = false

  override val editorPageType: EditorPage.TextPageType = EditorPage.TextPageType.TEXT
  private var originText = ""
  // Play position used to pick a caption sticker's text; when unset, position 0 is used.
  var getCurPlayPosition: (() -> Long)? = null

  // Needs an Activity context; with any other context no provider starts, isEditing stays false
  // and nothing is committed on keyboard hide.
  private fun setupKeyboardListener() {
    val activity = context as? Activity
    activity?.let {
      KeyboardHeightProvider(activity).also {
        keyboardProvider = it
      }.start()

      inputLayout.isFocusableInTouchMode = true
      keyboardProvider?.setListener(object : KeyBoardListener {
        override fun onHeightChanged(height: Int, orientation: Int) {
          isEditing = height > 0
          // A height of zero means the keyboard closed, which is the only point where results are
          // handed out.
          if (!isEditing) {
            currentTextModel?.let { textModel ->
              onDoneLayout?.invoke(inputEditView.text.toString().trim(), textModel)
            }
            // Fires whether or not a model is bound, so chapter and model callbacks can both run
            // on one close.
            onChapterDoneLayout?.invoke(inputEditView.text.toString().trim())
            inputEditView.clearFocus()
          } else {
            setDoneButtonVisible(true)
            if (followKeyboard) {
              keyboardEmptyView.layoutParams.height = height
              keyboardEmptyView.requestLayout()
            }
          }
          onShowOrHideChangeListener?.invoke(isEditing, height)
        }

      })
    }
  }

  private fun hideKeyboard() {
    val activity = context as? Activity
    KeyboardUtils.hideKeyboard(activity)
  }

  private object ConsumeClickListener : OnClickListener {
    override fun onClick(view: View?) {
// do nothing
    }
  }

  override fun setupListeners() {
// 防止点击的时候穿透
    setOnClickListener(ConsumeClickListener)
    // Only hides the keyboard; the commit then happens through the height listener.
    inputDoneView.setOnClickListener {
      hideKeyboard()
    }
    inputEditView.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
      onFocusListener?.invoke(hasFocus)
    }
    inputEditView.addTextChangedListener(object : SimpleTextWatcher() {
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable) {

        // With the counter shown, only the length is reported and the model is left untouched.
        if (numLayout.isShown) {
          updateLengthFromEditable(s)
        } else if (isEditing) {
          currentTextModel?.let { textModel ->
            val text = inputEditView.text.toString()
            textModel.setCurStyleText(text)
            // Tagged with pasterViewId so listeners can tell which sticker's text changed.
            EventBus.post(PasterTextChangeEvent(text, textModel.pasterViewId))
          }
        }
      }
    })
  }

  private fun updateLengthFromEditable(s: Editable) {
    val str = s.toString()
    val length = TextLengthUtils.getStringWidth(str)
    onLengthChanged(length)
  }

  private fun onLengthChanged(currentLength: Int) {
  }

  companion object {
    const val LENGTH_FOURTEEN = 14
    const val LENGTH_TWENTY_SEVEN = 27
    const val LENGTH_ONE = 1
  }

  fun bindTextModel(textModel: CapaVideoTextModel, showKeyboard: Boolean = true) {
    currentTextModel = textModel
    // Caption stickers hold text per time, so the text at the current play position is edited.
    originText = if (textModel is CaptionStickerModel) {
      textModel.getTextAt(getCurPlayPosition?.invoke() ?: 0L)
    } else {
      textModel.getCurStyleText()
    }
    inputEditView.filters = if (textModel.isVideoTitleType) {
      val spec = PasterSizeProvider.TextStyleIdHelper.getInputRule(textModel, textModel.getCurTitleKind())
      // A limit of 9999 installs no filter; otherwise the hint shows half the limit, e.g. 20 shows
      // 10.
      if (spec.maxLengths != 9999) {
        arrayOf<InputFilter>(
            MaxLengthInputFilter(
                maxLength = spec.maxLengths,
                hintStr = context.getString(R.string.capa_text_input_max_limit_text, spec.maxLengths / 2),
                textModel = textModel,
                emojiHint = context.getString(R.string.capa_no_emoji)
            )
        )
      } else {
        emptyArray()
      }
    } else {
      emptyArray<InputFilter>()
    }

    // The placeholder text moves into the hint so the user starts from an empty field.
    if (originText == StringUtils.getString(R.string.capa_text_empty_input_txt)) {
      inputEditView.setText("")
      inputEditView.hint = originText
    } else {
      inputEditView.setText(originText)
    }
    // Placing the cursor after the text lets typing continue where the text ends.
    moveCursorToEnd()

    // With nothing loaded, the model's current style text is still announced.
    if (originText.isEmpty()) {
      EventBus.post(PasterTextChangeEvent(textModel.getCurStyleText(), textModel.pasterViewId))
    }
    if (showKeyboard) {
      KeyboardUtils.showKeyboard(inputEditView, context as? Activity)
    }
  }

  private fun moveCursorToEnd() {
    val currentText = inputEditView.text.toString()
    inputEditView.setSelection(currentText.length)
  }

  // Binds no model; the length is reported right away and the keyboard opened.
  fun setChapterText(text: String) {
    inputEditView.setText(text)
    inputEditView.hint = StringUtils.getString(R.string.capa_chapter_empty_input_txt)
    onLengthChanged(TextLengthUtils.getStringWidth(inputEditView.text.toString()))
    moveCursorToEnd()
    KeyboardUtils.showKeyboard(inputEditView, context as? Activity)
  }

  // Replaces all four callbacks; optional ones left out become null.
  fun setCallbacks(onChapterDone: ((text: String) -> Unit)? = null, onDone: ((text: String, textModel: CapaVideoTextModel) -> Unit)? = null, onShowOrHideChange: (keyboardShowing: Boolean, keyboardHeight: Int) -> Unit, onInputFocusChange: ((isFocus: Boolean) -> Unit)? = null) {
    this.onChapterDoneLayout = onChapterDone
    this.onDoneLayout = onDone
    this.onShowOrHideChangeListener = onShowOrHideChange
    this.onFocusListener = onInputFocusChange
  }

  // The parameter shadows the field and only switches the done button.
  fun setDoneButtonVisible(isEditing: Boolean) {
    if (isEditing) {
      inputDoneView.show()
    } else {
      inputDoneView.hide()
    }
  }

  fun isInputFocused(): Boolean {
    return inputEditView.hasFocus()
  }

  fun isKeyboardShowing(): Boolean {
    return isEditing
  }

  override fun getResourceId(): Int {
    return R.layout.capa_layout_video_edit_text_input
  }

  fun getTextString(): String {
    return inputEditView.text.toString()
  }

  fun setTextString(str: String) {
    inputEditView.setText(str)
  }

  // Clears any old text and starts a fresh keyboard provider on each attach; detach stops it.
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    inputEditView.setText("")
    setupKeyboardListener()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    keyboardProvider?.stop()
  }

  fun setFollowKeyboard(followKeyboard: Boolean) {
    this.followKeyboard = followKeyboard
  }

  // Showing the counter switches afterTextChanged to length reporting.
  fun setNumViewShow(maxLength: String) {
    numLayout.show()
    maxNumView.text = maxLength
  }
}
