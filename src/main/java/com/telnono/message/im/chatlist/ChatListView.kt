package com.telnono.message.im.chatlist

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The chat list's root: the list of chats. */
class ChatListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle)
