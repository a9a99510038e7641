package com.telnono.message.im.entity

import com.google.gson.annotations.SerializedName

/** One chat of the chat list: the other user, the last message and how many of its messages are unread. */
data class MsgChatEntity(
    @SerializedName("user_id")
    val userId: String = "",
    val nickname: String = "",
    val avatar: String = "",
    @SerializedName("last_message")
    val lastMessage: String = "",
    val time: Long = 0,
    @SerializedName("unread_count")
    val unreadCount: Int = 0,
    /** The list's paging cursor. */
    val score: String = ""
)
