/*
 * Shows a read-only copy of a comment draft that stands in for the real input until it is tapped.
 * setMirrorComment stores the draft text with its comment id, recipient name and position, or
 * resets them all when the draft is blank. A tap on the text, the emotions switcher or the layout
 * itself pushes the stored id and name to onShowCommentKeyboardSubject, so a subscriber can open
 * the real keyboard for that reply target.
 */
package com.lorvodex.top.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lorvodex.top.R
import com.lorvodex.top.helper.hint.HintTextProvider
import skin.utils.SkinResourceUtils
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.matrix_comment_popup_mirror_keyboard.*

/**
 * 评论区，模拟弹出键盘
 */
class CommentMirrorKeyboard(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {


    companion object {
        const val EVENT_NAME_COMMENT_SUCCEED = "event_name_comment_succeed"
    }

    // Reply target kept from the last non-blank setMirrorComment call; empty strings and -1 mean
    // there is no target.
    private var mCommentId = ""
    private var mToName = ""
    private var mPosition = -1

    private val mShowMirrorKeyboardRunnable = Runnable { visibility = View.VISIBLE }

    /**
     * 点击评论 模拟键盘上的内容时，显示评论键盘时触发，并传入评论id和被评论者名称
     */
    val onShowCommentKeyboardSubject = PublishSubject.create<Pair<String, String>>()
    val onSendClickSubject = PublishSubject.create<Unit>()
    val onAtClickSubject = PublishSubject.create<Unit>()

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.matrix_comment_popup_mirror_keyboard, this, true)
        orientation = VERTICAL
        iv_emotions_switcher.setOnClickListener(this)
        // Focus and long press are turned off so the field never opens the system keyboard or a
        // text selection, and a tap reaches onClick instead.
        et_content.isFocusable = false
        et_content.isFocusableInTouchMode = false
        et_content.setOnClickListener(this)
        et_content.isLongClickable = false
        et_content.setHintTextColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel2))
        et_content.setTextColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel1))
        setOnClickListener(this)
        // Starts in the blank state, which loads a hint from HintTextProvider.
        setMirrorComment(SpannableStringBuilder(""), "", "", -1)
    }

    fun insert(string: String, autoDeleteBackChar: Char) {
        et_content.insertTextWithTrigger(string, autoDeleteBackChar)
    }

    fun setMirrorComment(content: SpannableStringBuilder?, commentId: String?, toName: String?, position: Int) {
        // Null or blank content clears the text, refreshes and shows a hint from HintTextProvider,
        // and drops the reply target, so a later tap emits a pair of empty strings.
        if (content == null || content.isBlank()) {
            et_content.setText("")
            val contentStr = ""
            if (contentStr.isEmpty()) {
                HintTextProvider.refreshHint()
                et_content.hint = HintTextProvider.getHintText()
            } else {
                et_content.hint = contentStr
            }
            mCommentId = ""
            mToName = ""
            mPosition = -1
        } else {
            et_content.setText(content)
            // A null id or name is stored as an empty string; the position is kept as passed.
            mCommentId = commentId ?: ""
            mToName = toName ?: ""
            mPosition = position
        }
    }

    override fun onClick(v: View) {
        // Both branches emit the same pair, so which view was tapped does not change what
        // subscribers receive.
        when (v.id) {
            R.id.iv_emotions_switcher -> {
                onShowCommentKeyboardSubject.onNext(Pair(mCommentId, mToName))
            }
            else -> {
                onShowCommentKeyboardSubject.onNext(Pair(mCommentId, mToName))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes any pending post of the show runnable so it cannot run after the view leaves the
        // window.
        removeCallbacks(mShowMirrorKeyboardRunnable)
    }

    fun getTextContent(): String {
        return et_content.text.toString()
    }
}
