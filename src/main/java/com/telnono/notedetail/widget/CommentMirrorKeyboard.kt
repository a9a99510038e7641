package com.telnono.notedetail.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.files.CommentHintHelper
import skin.utils.SkinResourceUtils
import com.telnono.notedetail.R
import com.lorvodex.top.ui.richtext.RichEditTextPro
import io.reactivex.subjects.PublishSubject

class CommentMirrorKeyboard(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs), View.OnClickListener {

    /**
     * Emits (0, comment id, reply-to name); the first value is always 0 here, not mPosition.
     */
    val onShowCommentKeyboardSubject: PublishSubject<Triple<Int, String, String>> = PublishSubject.create()
    val onSendClickSubject: PublishSubject<Unit> = PublishSubject.create()
    val onAtClickSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Reply target of the mirrored draft; empty strings and -1 mean a plain comment with no
     * target.
     */
    private var mCommentId: String = ""
    private var mToName: String = ""
    private var mPosition: Int = -1

    init {
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        LayoutInflater.from(context)
                .inflate(R.layout.matrix_comment_popup_mirror_keyboard, this, true)
        orientation = VERTICAL
        findViewById<ImageView>(R.id.iv_emotions_switcher).setOnClickListener(this)
        findViewById<RichEditTextPro>(R.id.et_content).enableVideoFeedMode()
        // The edit text only displays text: with focus and long click disabled, no system keyboard
        // or selection menu appears, and its click is routed to onClick.
        with(findViewById<RichEditTextPro>(R.id.et_content)) {
            isFocusable = false
            isFocusableInTouchMode = false
            setOnClickListener(this@CommentMirrorKeyboard)
            isLongClickable = false
            setHintTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2))
            setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1))
        }
        setOnClickListener(this)
        // Starts in the empty state, so the hint is set and the reply fields are cleared.
        updateCommentInput(SpannableStringBuilder(""), "", "", -1)
    }

    fun insertText(string: String, autoDeleteBackChar: Char) {
        findViewById<RichEditTextPro>(R.id.et_content).insertTextWithSeparator(string,autoDeleteBackChar)
    }

    /**
     * A null or blank draft clears the text and the target fields whatever ids are passed; for
     * example, content " " with commentId "c1" leaves mCommentId empty.
     */
    fun updateCommentInput(content: SpannableStringBuilder?, commentId: String?, toName: String?, position: Int) {
        if (content.isNullOrBlank()) {
            findViewById<RichEditTextPro>(R.id.et_content).setText("")
            val hintText = ""
            val idleHint = ""
            if (hintText.isEmpty() && idleHint.isEmpty()) {
                // The hint helper is reset before its hint is read, so the empty state shows its
                // default hint.
                CommentHintHelper.reset()
                findViewById<RichEditTextPro>(R.id.et_content).hint = CommentHintHelper.getHint()
            } else {
                findViewById<RichEditTextPro>(R.id.et_content).hint = hintText
            }
            this.mCommentId = ""
            this.mToName = ""
            this.mPosition = -1
        } else {
            findViewById<RichEditTextPro>(R.id.et_content).setText(content)
            // Null ids become empty strings, so emitted Triples never carry null.
            this.mCommentId = commentId ?: ""
            this.mToName = toName ?: ""
            this.mPosition = position
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_emotions_switcher -> {
                onShowCommentKeyboardSubject.onNext(Triple(0, mCommentId, mToName))
            }
            else -> {
                onShowCommentKeyboardSubject.onNext(Triple(0, mCommentId, mToName))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending show runnable so it cannot change visibility after the view leaves the
        // window.
        removeCallbacks(mShowMirrorKeyboardRunnable)
    }

    private val mShowMirrorKeyboardRunnable = Runnable {
        visibility = View.VISIBLE
    }

    /**
     * Reads the live text, including anything added through insertText.
     */
    val textContent: String
        get() = findViewById<RichEditTextPro>(R.id.et_content).text.toString()


    companion object {
        const val EVENT_NAME_COMMENT_SUCCEED = "event_name_comment_succeed"
    }

}
