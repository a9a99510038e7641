package com.telnono.message.im.entity

import com.google.gson.annotations.SerializedName

/**
 * One message of a chat. [type] 1 is a text, 0 a hint from the server; [sendStatus] 0 sent, 1
 * sending, -1 failed (kept on this side only).
 */
data class Message(
    val id: String = "",
    @SerializedName("sender_id")
    val senderId: String = "",
    @SerializedName("receiver_id")
    val receiverId: String = "",
    @SerializedName("content")
    val messageContent: String = "",
    val type: Int = 1,
    val avatar: String = "",
    /** The time it was sent, in milliseconds. */
    val time: Long = 0,
    /** The history's paging cursor. */
    val score: String = "",
    /** A line under the message (why it failed, the server's word on it). */
    var msg: String = "",
    var sendStatus: Int = 0,
    var needShowTime: Boolean = false,
    var showTimeStr: String = ""
)
