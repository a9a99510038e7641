package com.telnono.message.im.entity

import com.google.gson.annotations.SerializedName

/** A page of the chat list, newest chat first. */
data class ChatListData(
    @SerializedName("chat_list")
    val chats: List<MsgChatEntity> = emptyList()
)
