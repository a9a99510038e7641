package app.message.chat.api

/** Who a chat is with, as the chat page was opened with it. */
data class UserInfo(val userId: String, val userName: String)
