/*
 * Lookups for the chat page: the header with back, title and more; the follow prompt with its hint
 * and close; the message list with its empty text; and the input row with the emoji switch, send
 * and the emoji panel. Every getter runs findViewById on the receiver each time it is read, so
 * frequent paths should keep the result.
 */
package kotlinx.android.synthetic.main.message_chat_view.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.top.ui.emojikeyboard.EmoJiLayout
import com.lorvodex.top.ui.richtext.RichEditTextPro
import com.telnono.message.R

/** The chat page's views (message_chat_view). */
val View.chatBack: ImageView
    get() = findViewById(R.id.chatBack)

val View.chatTitle: TextView
    get() = findViewById(R.id.chatTitle)

val View.chatMore: ImageView
    get() = findViewById(R.id.chatMore)

/** The follow prompt. */
val View.chatFollowGuide: RelativeLayout
    get() = findViewById(R.id.chatFollowGuide)

val View.chatFollowHintLayout: View
    get() = findViewById(R.id.chatFollowHintLayout)

val View.closeFollowHint: ImageView
    get() = findViewById(R.id.closeFollowHint)

val View.messageList: RecyclerView
    get() = findViewById(R.id.messageList)

val View.chatEmptyView: TextView
    get() = findViewById(R.id.chatEmptyView)

val View.chatRichInput: RichEditTextPro
    get() = findViewById(R.id.chatRichInput)

val View.emojiKeyboardSwitch: ImageView
    get() = findViewById(R.id.emojiKeyboardSwitch)

val View.send: TextView
    get() = findViewById(R.id.send)

/** The emoji panel under the input. */
val View.chatEmoji: EmoJiLayout
    get() = findViewById(R.id.chatEmoji)
