package app.chat

import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.HostActivity
import app.core.controller.ViewWrapper
import app.entities2.UserInfo
import app.keyboard2.KeyboardUtils
import app.capa.text.input.MaxLengthInputFilter
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.jakewharton.rxbinding3.widget.textChanges
import com.telnono.message.R
import com.telnono.message.im.ChatView
import fresco.extensions.isVisible
import io.reactivex.Observable
import kotlinx.android.synthetic.main.message_chat_view.view.*
import com.drakeet.multitype.MultiTypeAdapter
import xy.utils.ext.applyIf
import xy.utils.ext.isShowing
import xy.utils.ext.throttleClicks

class ChatPresenter(view: ChatView)
    : ViewWrapper<ChatView>(view), KeyboardUtils.KeyboardHeightCallback {
    /**
     * True exactly while the emoji panel is VISIBLE. dismissEmojiPanel and onKeyboardStateChanged
     * use it to decide whether to close the panel or the keyboard.
     */
    override fun isHandlingTouch() = view.chatEmoji.visibility == View.VISIBLE

    // 隐藏键盘的任务处理器
    private val mHideKeyboardTask = ChatInputFocusTask(view)

    // 隐藏表情面板的任务处理器
    private val mHideEmotionPanelTask = Runnable {
        (view.context as? HostActivity)?.let { hideEmojiPanel(it) }
    }


    // 向上滑动超过触摸阈值且靠近列表顶部时的滚动事件
    fun nearBottomScrollEvents() = view.messageList.scrollEvents().filter {
        -it.dy > ViewConfiguration.get(view.context).scaledTouchSlop
    }.filter {
        // Reached only for scrolls that pass the first filter. For example, with a touch slop of
        // 16, dy = -30 passes, since 30 > 16. It is then kept only if a LinearLayoutManager shows
        // position 5 or lower as its first visible item. Any other layout manager drops the event.
        val manager = view.messageList.layoutManager as? LinearLayoutManager
        manager != null && manager.findFirstVisibleItemPosition() <= 5
    }


    /**
     * Sets up the emoji panel, the message list and the input field once the wrapped view loads.
     */
    override fun onLoad() {
        super.onLoad()

        // 绑定Emoji输入面板和RichEditText
        view.chatEmoji.bindRichEditText(richText = view.chatRichInput)
        with(view.messageList) {
            layoutManager = LinearLayoutManager(context)
            // Removing the item animator means adapter updates are drawn without change
            // animations.
            itemAnimator = null
            // Tells the RecyclerView that adapter content changes do not alter its own size.
            setHasFixedSize(true)

        }

        with(view.chatRichInput) {
            setHintTextColor(resources.getColor(com.lorvodex.widgets.R.color.xhsTheme_colorGrayLevel3))
            filters = arrayOf(MaxLengthInputFilter(500, "每条消息最多包含500字，先发送这条吧"))
            enableVideoFeedMode()
        }
    }


    /**
     * If the context is not a HostActivity while the panel is open, the call returns without doing
     * anything. Otherwise the keyboard task is queued on the view rather than run inline.
     */
    fun dismissEmojiPanel() {
        if (isHandlingTouch()) {
            hideEmojiPanel(view.context as? HostActivity ?: return)
        } else {
            view.post(mHideKeyboardTask)
        }
    }

    override fun onKeyboardStateChanged(visibility: Int) {
        // The keyboard's visibility (VISIBLE or GONE) goes in as the height isViewAboveKeyboard
        // compares against. An open emoji panel is closed; otherwise the keyboard is hidden.
        if (KeyboardUtils.isViewAboveKeyboard(view, visibility)) {
            // Uses the same two branches as dismissEmojiPanel.
            if (isHandlingTouch()) {
                hideEmojiPanel(view.context as? HostActivity ?: return)
            } else {
                view.post(mHideKeyboardTask)
            }
        }
    }

    override fun onKeyboardHeightChanged(height: Int) {
        // The panel takes the reported keyboard height. The params are assigned back because only
        // reassignment makes the view lay out again.
        view.chatEmoji.layoutParams = view.chatEmoji.layoutParams.apply {
            this.height = height
        }
    }

    private fun hideEmojiPanel(activity: HostActivity) {
        // The early return keeps the soft input mode from being reset on every call when the panel
        // is already hidden.
        if (view.chatEmoji?.visibility == View.GONE) {
            return
        }
        view.chatEmoji?.visibility = View.GONE
        // Switches back to ADJUST_RESIZE, undoing the ADJUST_NOTHING set in showEmojiPanel, so the
        // window resizes for the keyboard again.
        KeyboardUtils.setSoftInputMode(activity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    fun setEmojiPanelVisible(isShow: Boolean, activity: HostActivity) {
        // Does nothing when the panel is already in the requested state.
        if (view.chatEmoji.isVisible == isShow) {
            return
        }
        if (isShow) {
            showEmojiPanel(activity)
            view.emojiKeyboardSwitch.setImageResource(R.drawable.message_chat_keyboard_ic)
        } else {
            // 显示键盘，
            KeyboardUtils.forceShowKeyboard(view.chatRichInput)
            // 取消隐藏键盘的任务，不需要隐藏键盘
            view.chatEmoji?.removeCallbacks(mHideKeyboardTask)
            // 异步隐藏表情面板
            view.chatEmoji?.postDelayed(mHideEmotionPanelTask, 500)
            view.emojiKeyboardSwitch.setImageResource(R.drawable.message_chat_emoji_ic)
            // The panel is hidden here right away. The 500 ms task queued above then finds it GONE
            // and returns, unless showEmojiPanel has removed that task first.
            hideEmojiPanel(activity)
        }
    }

    /**
     * Each throttled click emits whether the panel was showing at the moment of the click.
     */
    fun emojiSwitchClicks() = view.emojiKeyboardSwitch.throttleClicks().map {
        view.chatEmoji.isShowing
    }


    private fun showEmojiPanel(activity: HostActivity) {
        // 取消隐藏键盘的任务，不需要隐藏键盘
        view.chatEmoji?.removeCallbacks(mHideKeyboardTask)
        // Both pending tasks are cancelled so that a hide queued by an earlier close cannot hide
        // the panel that is about to open.
        view.chatEmoji?.removeCallbacks(mHideEmotionPanelTask)
        // 使View不会被键盘顶起
        KeyboardUtils.setSoftInputMode(activity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // ADJUST_NOTHING is set before the panel becomes visible, and the keyboard task runs only
        // 50 ms later.
        view.chatEmoji?.visibility = View.VISIBLE
        // 异步隐藏键盘
        view.chatEmoji?.postDelayed(mHideKeyboardTask, 50)
    }

    fun inputClicks() = view.chatRichInput.throttleClicks()

    fun scrollToBottom() {
        // Jumps to the last adapter position; for example, 20 items gives position 19. With no
        // adapter, the count falls back to 1, which gives position 0.
        view.messageList.layoutManager?.scrollToPosition((view.messageList.adapter?.itemCount ?: 1) - 1)
        // The check runs 100 ms later so that layout after the jump has completed. It may then
        // scroll further by the height of the child at index itemCount - 1, or by 0 if that child
        // is absent.
        view.messageList.postDelayed(object : Runnable {
            override fun run() {
                val lastItemIndex =
                        (view.messageList.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1

                if (lastItemIndex != (view.messageList.adapter?.itemCount ?: 1)) {
                    view.messageList.scrollBy(
                        0,
                        view.messageList.getChildAt((view.messageList.adapter?.itemCount ?: 1) - 1)
                            ?.height ?: 0
                    )
                }
            }
        }, 100)

    }

    fun followHintClicks() = view.chatFollowHintLayout.throttleClicks()

    fun closeFollowHintClicks() = view.closeFollowHint.throttleClicks()

    /**
     * Emits the input text as it is when the click happens. The field is cleared only by
     * clearInput.
     */
    fun sendButtonTextClicks() = view.send.throttleClicks().map {
        view.chatRichInput.text.toString()
    }

    fun inputTextChanges() = view.chatRichInput.textChanges()

    fun backClicks() = view.chatBack.throttleClicks()

    fun moreClicks() = view.chatMore.throttleClicks()

    fun clearInput() {
        view.chatRichInput.setText("")
    }


    fun showFollowGuide(
        isShow: Boolean,
        userInfo: UserInfo?
    ) {
        view.chatFollowGuide.applyIf(isShow && userInfo != null, FollowHintBinder(userInfo))
    }

    fun setMessageAdapter(adapter: MultiTypeAdapter) {
        view.messageList.adapter = adapter
    }

    fun setEmptyViewVisible(isShow: Boolean) {
        // Returns early when visibility already matches, so applyIf is not called again.
        if (view.chatEmptyView.isVisible == isShow) {
            return
        }
        view.chatEmptyView.applyIf(isShow)
    }

    fun setChatTitle(userName: String) {
        view.chatTitle.text = userName
    }

    fun setSendEnabled(isShow: Boolean) {
        view.send.applyIf(isShow)
    }

    /**
     * Merges throttled clicks on the root view and on the message list into one stream.
     */
    fun chatAreaClicks() = Observable.merge(
        view.throttleClicks(),
        view.messageList.throttleClicks()
    )
}
