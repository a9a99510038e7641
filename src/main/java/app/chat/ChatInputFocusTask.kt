/*
 * A Runnable that, when run, hides the soft keyboard for the chat rich-text input found inside the
 * given ChatView.
 */
package app.chat

import app.keyboard2.KeyboardUtils
import com.telnono.message.R
import com.telnono.message.im.ChatView
import com.lorvodex.top.ui.richtext.RichEditTextPro

class ChatInputFocusTask(private val view: ChatView) : Runnable {

    override fun run() {
        KeyboardUtils.hideKeyboard(view.findViewById<RichEditTextPro>(R.id.chatRichInput))
    }
}
