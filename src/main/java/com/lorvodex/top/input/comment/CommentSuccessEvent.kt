package com.lorvodex.top.input.comment

import app.entities2.CommentBean

/**
 * Posted on the event bus when a comment or reply was sent from R10CommentActivity: the note and
 * the comment as the server stored it.
 */
data class CommentSuccessEvent(val noteId: String?, val commentBean: CommentBean?)
