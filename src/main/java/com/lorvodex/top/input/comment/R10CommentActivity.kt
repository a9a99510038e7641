/*
 * Collects a comment on a note, or a reply to a comment, in a translucent overlay with a soft
 * keyboard and an emoji panel, then posts it through CommentModel. Unsent drafts and their
 * mentioned users stay in two static maps for the life of the process. The maps are keyed by the
 * comment id when replying and by the note id otherwise. onCreate seeds the cache from the launch
 * text, initView restores from it, and saveAndFinish writes back on each exit path. Keyboard,
 * panel and dismissal are coordinated by the flags lastTextChangeEnable, needDismiss and
 * mIsSoftKeyboardClosedByAt and by delayed Runnables, which saveAndFinish cancels before
 * finishing.
 */
package com.lorvodex.top.input.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.google.gson.Gson
import com.uber.autodispose.AutoDispose
import com.lorvodex.android.xhscomm.XhsComm
import com.lorvodex.android.xhscomm.event.Event
import com.lorvodex.skynet.utils.ServerError
import com.lorvodex.top.R
import app.notedetail.comment2.CommentModel
import app.entities2.AtUser
import app.entities2.CommentBean
import com.lorvodex.top.utils.InputMethodUtils
import com.lorvodex.top.utils.KeyboardStateHelper
import app.time.StatusBarUtils
import com.lorvodex.top.utils.ValueAnimUtils
import com.lorvodex.top.ui.emojikeyboard.EmoJiLayout
import com.lorvodex.top.profile.follow.search.FollowSearchActivity
import app.richtext.span.RichTextParser
import notedetail.input.limitCharacterLength
import xy.utils.eventbus.EventBus
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.throttleClicks
import lib.core.richtext.edit.api.EmoticonClickListener
import ui.toast.ToastUtils
import com.lorvodex.xhstheme.arch.BaseActivity
import skin.utils.SkinResourceUtils
import app.log2.AppLog
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.matrix_activity_new_comment.*

import java.net.UnknownHostException

/**
 * 评论，回复评论页面。
 */
open class R10CommentActivity : BaseActivity(), TextWatcher, TextView.OnEditorActionListener,
        InputMethodUtils.OnKeyboardInteractListener {

    /**
     * Holds the send button's current shown state, so startInputAnimation animates only when that
     * state actually changes.
     */
    private var isInputShowed: Boolean = false

    /**
     * Set after a mention is inserted so the keyboard hiding while it is re-requested does not
     * save and finish; onKeyboardShow clears it.
     */
    private var needDismiss: Boolean = false

    private var mNoteId: String? = null
    private var mCommentId: String? = null
    private var mReplyUserName: String? = null
    /**
     * 这里装载提前填充好的内容（@用户、回复开头的）
     */
    private var commentText: String = ""
    /**
     * Despite its name, this becomes true the first time the keyboard shows while the overlay is
     * still transparent, so the slide-in animation runs only once.
     */
    private var mIsSoftKeyboardClosedByAt: Boolean = false
    private var isNeedHideAt: Boolean = false
    /**
     * Mentions picked in this session; cacheComment stores this same list object in
     * sAtUserInfoMap, and sendComment serializes it.
     */
    private val mAtIdList = ArrayList<AtUser>()
    /**
     * False while the follow search screen is open; onKeyboardHide then ignores the keyboard
     * closing instead of saving and finishing.
     */
    private var lastTextChangeEnable = true

    companion object {
        private const val MAX_COMMENT_LENGTH = 100

        private const val ARG_NOTE_ID = "note_id"
        private const val ARG_COMMENT_ID = "comment_id"
        private const val ARG_REPLY_USER_NAME = "reply_user_name"
        private const val ARG_NOTE_COMMENT_COUNT = "note_comment_count"
        private const val ARG_NOTE_COMMENT_TEXT = "note_comment_test"
        private const val ARG_NEED_HIDE_AT = "is_need_hide_at"

        /**
         * Request code for the follow search; onActivityResult matches results against it.
         */
        const val SELECT_AT_FROM_INPUT = 1003

        /**
         * Drafts outlive the activity: each finish writes one here and the next launch with the
         * same key restores it.
         */
        @JvmStatic
        val sContentMap = HashMap<String, SpannableStringBuilder>()
        @JvmStatic
        val sAtUserInfoMap = HashMap<String, List<AtUser>>()
        /**
         * A single callback for all instances; each show call overwrites it, and onDestroy clears
         * it.
         */
        @JvmStatic
        private var sCommentSuccessBlock: ((commentBean: CommentBean?) -> Unit)? = null

        /**
         * 添加评论
         * @param context Activity
         * @param noteId 笔记id
         * @param commentId 回复评论的id,
         * @param noteCommentCount 笔记评论数
         * @param replyUserName 回复评论的用户名, 用于显示hint信息
         * @param commentText 预填充的评论,用于显示被@的用户
         * @param isNeedHideAt 是否需要隐藏这部分@用户信息，默认false
         * @param block 评论成功回调
         */
        @JvmStatic
        fun show(context: Context, noteId: String, noteCommentCount: Long, commentId: String? = null, replyUserName: String? = null,
                 commentText: String = "", requestCode: Int = -1, isNeedHideAt: Boolean = false, block: ((commentBean: CommentBean?) -> Unit)? = null) {
            val intent = Intent(context, R10CommentActivity::class.java)
            val bundle = Bundle().apply {
                putString(ARG_NOTE_ID, noteId)
                putString(ARG_COMMENT_ID, commentId)
                putString(ARG_REPLY_USER_NAME, replyUserName)
                putString(ARG_NOTE_COMMENT_TEXT, commentText)
                putLong(ARG_NOTE_COMMENT_COUNT, noteCommentCount)
                putBoolean(ARG_NEED_HIDE_AT, isNeedHideAt)
            }
            intent.putExtras(bundle)
            // A result is requested only from an Activity with a real request code; any other
            // context starts the screen plainly.
            val isActivity = context is Activity
            if (isActivity && requestCode != -1) {
                (context as Activity).startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }

            // Zero transition resources suppress the open animation; finish does the same on
            // close.
            if (isActivity) {
                (context as Activity).overridePendingTransition(0, 0)
            }

            // The lambda is kept in the companion rather than the extras; onCommentSuccess and
            // sendComment read it from here.
            sCommentSuccessBlock = block
        }
    }

    /**
     * Posted 50 ms after the emoji panel becomes visible, so the keyboard hides only once the
     * panel is already on screen.
     */
    private val mHideKeyboardTask = Runnable {
        InputMethodUtils.hideSoftInput(this.currentFocus)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.matrix_activity_new_comment)
        initBaseConfig()

        with(StatusBarUtils) { setTransparentStatusBar(); applyStatusBarStyle() }

        mNoteId = intent.getStringExtra(ARG_NOTE_ID)
        mCommentId = intent.getStringExtra(ARG_COMMENT_ID)
        mReplyUserName = intent.getStringExtra(ARG_REPLY_USER_NAME)
        // Both ids are read before this, so cacheComment below files the prefilled text under the
        // right key.
        commentText = intent.getStringExtra(ARG_NOTE_COMMENT_TEXT) ?: ""
        isNeedHideAt = intent.getBooleanExtra(ARG_NEED_HIDE_AT, false)

        // Prefilled text overwrites any cached draft for the same key; mAtIdList is still empty,
        // so the cached mentions are kept.
        if (commentText.isNotEmpty()) {
            cacheComment(SpannableStringBuilder(commentText))
        }

        // finish only schedules closing, so initView below still runs for a missing note id.
        if (TextUtils.isEmpty(mNoteId)) {
            AppLog.errorApp("NewNoteCommentActivity", "-> 笔记Id不能为空")
            finish()
        }

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        sCommentSuccessBlock = null
    }

    private fun onCommentSuccess(comment: CommentBean?) {
        // The callback and the global event fire only for a real comment; the earlier null invoke
        // happens in sendComment.
        if (comment != null) {
            sCommentSuccessBlock?.invoke(comment)
            XhsComm.sendEvent(Event("event_name_comment_succeed"))
        }
    }

    override fun isEmotionPanelShowing(): Boolean {
        return mEmotionsPanelDelegate?.visibility == View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Returning from another screen, such as the follow search, always starts with the
        // keyboard rather than the panel.
        if (isEmotionPanelShowing()) {
            hideEmotionPanel()
        }
    }

    private val mEmotionsPanelDelegate: View? by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<EmoJiLayout>(R.id.mEmotionsPanel_new)
    }

    private fun initView() {
        // The dim background's empty click listener consumes taps; alpha 0 keeps it hidden until
        // the keyboard first shows.
        mAddCommentLayout.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.matrix_black_33000000, null))
        mAddCommentLayout.setOnClickListener { }
        mAddCommentLayout.alpha = 0f

        with(mContentET) {
            imeOptions = EditorInfo.IME_ACTION_SEND
            setOnEditorActionListener(this@R10CommentActivity)
            addTextChangedListener(this@R10CommentActivity)
        }

        mContentET.limitCharacterLength(MAX_COMMENT_LENGTH, mEmotionsPanelDelegate)

        // A typed "@" picks one of the account's follows; the pick comes back in onActivityResult.
        mContentET.setOnRichKeyInputedListener { key, _ ->
            if (key == "@") {
                // Opening the search hides the keyboard; clearing this flag stops onKeyboardHide
                // from closing the screen meanwhile.
                lastTextChangeEnable = false
                startActivityForResult(Intent(this, FollowSearchActivity::class.java), SELECT_AT_FROM_INPUT)
            }
        }

        mContentET.setOnClickListener {
            InputMethodUtils.showSoftInput(currentFocus)
            // The panel is hidden 500 ms later so the keyboard has time to take its place.
            mEmotionsPanelDelegate?.postDelayed(mHideEmotionPanelTask, 500)
        }

        if (commentText.isNotBlank()) {
            mContentET.text = Editable.Factory.getInstance().newEditable(commentText)
        }

        //从缓存中取出评论内容
        val contentCache = getCachedComment().toString()
        // Because onCreate cached the prefilled text, a launch with "@Ann hi" takes this branch:
        // send is enabled, the text is rebuilt with mention spans from the cached users, and the
        // cursor goes to the end.
        val hasContent = contentCache.isNotBlank()
        if (hasContent) {
            val richTextManager = RichTextParser(this, getAtUserList())
            mSendTV.isEnabled = true
            startInputAnimation(true)
            mContentET.setText(richTextManager.createSpannable(this, contentCache, false))
            mContentET.setSelection(contentCache.length)
        } else {
            mSendTV.isEnabled = false
            startInputAnimation(false)
        }

        intent.getLongExtra(ARG_NOTE_COMMENT_COUNT, 0L)
        mContentET.hint = if (mReplyUserName.isNullOrEmpty()) {
            "写评论分享你的感受吧"
        } else {
            "回复 @$mReplyUserName："
        }
        mContentET.setHintTextColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel2))
        mContentET.setTextColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel1))

        (mEmotionsPanelDelegate as EmoJiLayout).bindRichEditText(onEmoticonClickListener = mEmoticonClickListener, richText = mContentET)
        // The empty listener keeps taps on the panel from reaching the views beneath it.
        mEmotionsPanelDelegate?.setOnClickListener { }

        mSwitcherIV.setOnClickListener {
            if (isEmotionPanelShowing()) {
                InputMethodUtils.showSoftInput(currentFocus)
                mSwitcherIV.setImageDrawable(SkinResourceUtils.getSkinDrawable(R.drawable.top_comment_emoji_ic))
                // Cancels a pending keyboard hide from showEmotionPanel so switching back leaves
                // the keyboard up.
                mEmotionsPanelDelegate?.removeCallbacks(mHideKeyboardTask)
                mEmotionsPanelDelegate?.postDelayed(mHideEmotionPanelTask, 500)
            } else {
                showEmotionPanel()
                mSwitcherIV.setImageDrawable(SkinResourceUtils.getSkinDrawable(R.drawable.matrix_ic_comment_keyboard))
            }
        }

        mSendTV.setOnClickListener {
            sendComment()
        }

        InputMethodUtils.setKeyboardListener(this, object : InputMethodUtils.KeyboardListener {

            override fun onKeyboardShow() {
                // 加载遮罩
                if (mAddCommentLayout.alpha < 1f && !mIsSoftKeyboardClosedByAt) {
                    mIsSoftKeyboardClosedByAt = true
                    ValueAnimUtils.animate {
                        floatValues(commentLayout.height.toFloat(), 0f)
                        duration(200)
                        delay(200)
                        onUpdate {
                            if (mAddCommentLayout.alpha < 1f) {
                                mAddCommentLayout.alpha = 1f
                            }
                            val translationY = it as Float
                            commentDivider2.translationY = translationY
                            commentLayout.translationY = translationY
                        }
                    }
                }

                // The keyboard is back after a mention, so a later hide may close the screen
                // again.
                needDismiss = false
            }

            override fun onKeyboardHide() {
                // Each guard leaves the screen open: keyboard still up, panel shown, search
                // pending, already finishing, or a mention being inserted.
                if (InputMethodUtils.isSoftInputShowing()) return
                //表情面板显示时不处理
                if (isEmotionPanelShowing()) return

                if (!lastTextChangeEnable) return

                //保存输入内容并关闭
                val isFinish = if (isFinishing || isDestroyed) true else false
                if (isFinish) return

                if (needDismiss) return

                // Whitespace-only text is saved as null, which cacheComment stores as an empty
                // draft.
                val content = mContentET.text as SpannableStringBuilder
                if (content.toString().trim().isEmpty()) {
                    saveAndFinish(null)
                } else {
                    saveAndFinish(content)
                }
            }

        }, this)
        InputMethodUtils.setInteractListener(this, this)

        // onCreate runs on the main thread, so this block runs at once rather than being queued.
        runOnUiThread(Runnable {
            // 强制获取焦点显示软键盘
            mContentET.isFocusable = true
            mContentET.isFocusableInTouchMode = true
            mContentET.requestFocus()
        })

        // 遮罩按下退出
        touch_outside.throttleClicks()
                .subscribeObservableWithCrashAndProvider(AndroidLifecycleScopeProvider.from(this)) {
                    finishWithCurrentText()
                }
    }

    /**
     * 输入内容变化时发送按钮的动画
     */
    private fun startInputAnimation(isShow: Boolean) {
        if (isInputShowed == isShow) return
        isInputShowed = isShow

        ValueAnimUtils.animate {
            val end = if (isShow) floatArrayOf(0f, 1f) else floatArrayOf(1f, 0f)
            floatValues(*end)
            duration(100)
            onUpdate {
                val value = it as Float
                mSendTV.alpha = value
            }
        }

        ValueAnimUtils.animate {
            // Margins are converted with system metrics; at density 2, the 10 dp and 87 dp margins
            // become 20 px and 174 px, leaving room for the send button.
            val marginWithoutSend = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
            val marginWithSend = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 87f, Resources.getSystem().displayMetrics).toInt()
            intValues(*(if (isShow) intArrayOf(marginWithoutSend, marginWithSend) else intArrayOf(marginWithSend, marginWithoutSend)))
            duration(100)
            onUpdate {
                val value = it as Int
                val params = commentInputLayout.layoutParams as ConstraintLayout.LayoutParams
                params.marginEnd = value
                commentInputLayout.layoutParams = params
            }
        }
    }

    /**
     * Every close path runs through here, so no close path shows a transition animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    private fun showEmotionPanel() {
        mEmotionsPanelDelegate?.removeCallbacks(mHideKeyboardTask)
        mEmotionsPanelDelegate?.removeCallbacks(mHideEmotionPanelTask)
        // ADJUST_NOTHING keeps the window from resizing when the keyboard goes, so the panel
        // occupies the keyboard's space.
        InputMethodUtils.setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        mEmotionsPanelDelegate?.visibility = View.VISIBLE
        mEmotionsPanelDelegate?.postDelayed(mHideKeyboardTask, 50)
    }

    private fun hideEmotionPanel() {
        // The input mode is restored only if the panel was actually visible; the switcher icon is
        // reset either way.
        if (mEmotionsPanelDelegate?.visibility != View.GONE) {
            mEmotionsPanelDelegate?.visibility = View.GONE
            InputMethodUtils.setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        mSwitcherIV.setImageDrawable(SkinResourceUtils.getSkinDrawable(R.drawable.top_comment_emoji_ic))
    }

    override fun updateEmotionPanelHeight(newHeight: Int) {
        val layoutParams = mEmotionsPanelDelegate?.layoutParams
        // The height is assigned only when it differs, which avoids redundant layout updates.
        if (layoutParams != null && layoutParams.height != newHeight) {
            layoutParams.height = newHeight
        }
    }

    private val mHideEmotionPanelTask = Runnable {
        hideEmotionPanel()
    }

    private val mEmoticonClickListener: EmoticonClickListener<Any> = EmoticonClickListener { _, _, _ -> }
    override fun onFingerTouch(touchY: Int) {
        // A touch outside the input area saves the current text and closes the screen, as tapping
        // the outside view does.
        if (InputMethodUtils.isTouchOutside(mAddCommentLayout, touchY)) {
            finishWithCurrentText()
        }
    }

    /**
     * 保存当前内容并结束本次输入
     */
    private fun finishWithCurrentText() {
        if (InputMethodUtils.isSoftInputShowing()) {
            InputMethodUtils.hideSoftInput(this.currentFocus)
        }
        val content = mContentET.text as SpannableStringBuilder
        if (content.toString().trim().isEmpty()) {
            saveAndFinish(null)
        } else {
            saveAndFinish(content)
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Hardware key events are consumed on both down and up, but only up with non-blank text
        // sends; otherwise only the IME send action is handled.
        if (event != null) {
            if (event.action == KeyEvent.ACTION_UP && mContentET.text.toString().trim().isNotEmpty()) {
                sendComment()
            }
            return true
        }
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (mContentET.text.toString().trim().isNotEmpty()) {
                sendComment()
            }
            return true
        }
        return false
    }

    /**
     * 发送、发表评论。
     */
    private fun sendComment() {
        //强制输入状态为false
        lastTextChangeEnable = false
        //解除限制状态
        lastTextChangeEnable = true

        // simpleText is the editor's plain text; leading and trailing spaces are trimmed before
        // the empty check and the upload.
        var content = mContentET.simpleText.trim()
        if (!TextUtils.isEmpty(mNoteId) && !TextUtils.isEmpty(content)) {
            //更新当前列表项显示内容
            if (mAtIdList.isEmpty()) mAtIdList.addAll(getAtUserList())
            // The callback first receives null before the request; onCommentSuccess later passes
            // the created comment.
            sCommentSuccessBlock?.invoke(null)

            val atUserIds: String = Gson().toJson(mAtIdList)

            // Mentions are hidden only when the launch count was 0 or missing; a count of 5 gives
            // false.
            val isNeedHideAtUser: Boolean = intent.getLongExtra(ARG_NOTE_COMMENT_COUNT, 0L) == 0L

            // Results are observed on the main thread and dropped if the activity's lifecycle ends
            // first.
            CommentModel.add(content, mNoteId, mCommentId, atUserIds, "", isNeedHideAtUser)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe({ it ->
                        if (it != null) {
                            ToastUtils.show(it.toast)
                            mContentET.setText("")
                            mAtIdList.clear()
                            // The draft is deleted here, but saveAndFinish(null) below then stores
                            // an empty draft under the same key.
                            deleteCommentCache()
                            onCommentSuccess(it.commentBean)
                            EventBus.post(CommentSuccessEvent(mNoteId, it.commentBean))
                        }
                        // This also runs for a null response, so the screen closes after any
                        // successful call.
                        saveAndFinish(null)
                    }, {
                        // On error the screen stays open with the text intact so the user can
                        // retry.
                        handleSendCommentErrorAction(it)
                    })
        }
    }

    private fun handleSendCommentErrorAction(e: Throwable?) {
        // Each mapped server code shows its own message and returns; an unknown host shows a
        // no-network message, and any other error shows nothing.
        if (e is ServerError) {
            when (e.errorCode) {
                -9119 -> {
                    ToastUtils.show(getString(R.string.matrix_only_friends_can_comment))
                    return
                }
                -9106 -> {
                    ToastUtils.show(getString(R.string.matrix_the_note_is_delete))
                    return
                }
            }
        }
        if (e is UnknownHostException) {
            ToastUtils.show(getString(R.string.matrix_seems_no_network))
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The send button's enabled state and visibility both track whether the text has any
        // non-blank character.
        val hasContent = s?.isNotBlank() ?: false
        startInputAnimation(hasContent)
        mSendTV.isEnabled = hasContent
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Newlines are stripped, so "hi\nyo" becomes "hiyo"; the resulting setText fires this
        // watcher again, but without a newline it stops.
        if (s != null && s.toString().contains("\n")) {
            val temp = s.toString().replace("\n", "")
            mContentET.setText(temp)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_AT_FROM_INPUT) {
            // Cancelling the search returns no data, so input handling is re-enabled at once.
            if (data == null) {
                lastTextChangeEnable = true
                return
            }
            val nickname = data.getStringExtra("refer-name") ?: ""
            val id = data.getStringExtra("refer-id") ?: ""
            if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(id)) {
                mAtIdList.add(AtUser(id, nickname))
                // A pick of "Ann" inserts "@Ann " and adds the user to mAtIdList for upload.
                val atText = String.format("@%s ", nickname)
                mContentET.insertTextWithSeparator(atText, '@')
                needDismiss = true
                // The keyboard is re-requested 100 ms later; that task also re-enables
                // lastTextChangeEnable.
                mContentET.postDelayed(mShowKeyboardTask, 100)
            }
        }
    }

    private val mShowKeyboardTask = Runnable {
        lastTextChangeEnable = true
        InputMethodUtils.requestSoftInput(mContentET)
    }

    private fun cacheComment(content: SpannableStringBuilder?) {
        // Replies are keyed by comment id, so drafts for different replies on one note stay
        // separate.
        val key = if (mCommentId != null) mCommentId else mNoteId
        key?.let {
            if (it.isNotBlank()) {
                // Null content stores an empty draft; mentions are stored only when present, so
                // existing cached mentions are otherwise kept.
                sContentMap[it] = content ?: SpannableStringBuilder()
                if (mAtIdList.isNotEmpty()) {
                    sAtUserInfoMap[it] = mAtIdList
                }
            }
        }
    }

    /**
     * Drops both the text and the mentions for the current key, using the same key rule as
     * cacheComment.
     */
    private fun deleteCommentCache() {
        val key = if (mCommentId != null) mCommentId else mNoteId
        key?.let {
            if (it.isNotBlank()) {
                sContentMap.remove(it)
                sAtUserInfoMap.remove(it)
            }
        }
    }

    /**
     * Returns an empty builder when no key, a blank key or no entry exists, so callers never
     * receive null.
     */
    private fun getCachedComment(): SpannableStringBuilder {
        val key = if (mCommentId != null) mCommentId else mNoteId
        return key?.let {
            if (it.isNotBlank()) {
                sContentMap[it] ?: SpannableStringBuilder()
            } else {
                SpannableStringBuilder()
            }
        } ?: SpannableStringBuilder()
    }

    /**
     * Follows the same key and empty fallbacks as getCachedComment, returning an empty list when
     * nothing is cached.
     */
    private fun getAtUserList(): List<AtUser> {
        val key = if (mCommentId != null) mCommentId else mNoteId
        return key?.let {
            if (it.isNotBlank()) {
                sAtUserInfoMap[it] ?: emptyList()
            } else {
                emptyList()
            }
        } ?: emptyList()
    }

    protected fun saveAndFinish(content: SpannableStringBuilder?) {
        // The draft is cached first, then pending tasks are cancelled so none runs after finish,
        // and the result is always RESULT_OK.
        cacheComment(content)
        KeyboardStateHelper.reset()
        mEmotionsPanelDelegate?.removeCallbacks(mHideKeyboardTask)
        mEmotionsPanelDelegate?.removeCallbacks(mHideEmotionPanelTask)
        mContentET.removeCallbacks(mShowKeyboardTask)
        InputMethodUtils.hideSoftInput(this.currentFocus)
        setResult(RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        // Unlike finishWithCurrentText, back saves whitespace-only text as it is rather than as an
        // empty draft.
        saveAndFinish(mContentET.text as SpannableStringBuilder)
    }
}
