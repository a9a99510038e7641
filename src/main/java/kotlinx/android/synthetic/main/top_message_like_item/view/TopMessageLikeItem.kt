package kotlinx.android.synthetic.main.top_message_like_item.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.message.R

/** The avatar of the like row (message_msg_like_item_layout). */
val View.userAvatar: SimpleDraweeView
    get() = findViewById(R.id.userAvatar)

/** The liked note's cover. */
val View.coverImage: SimpleDraweeView
    get() = findViewById(R.id.coverImage)

/** The name of the user who liked. */
val View.userName: TextView
    get() = findViewById(R.id.userName)

/** What was liked and when. */
val View.time: TextView
    get() = findViewById(R.id.time)

/** The block of the liked comment. */
val View.commentLayout: ViewGroup
    get() = findViewById(R.id.commentLayout)

/** The liked comment's text. */
val View.comment: TextView
    get() = findViewById(R.id.comment)
