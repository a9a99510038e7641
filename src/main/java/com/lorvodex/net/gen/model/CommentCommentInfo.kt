/*
 * Moshi model of one comment decoded from JSON, each property bound to its snake_case key by
 * @Json. The three properties without defaults must be present and non-null or decoding fails,
 * while every other key may be absent and then stays null. Replies nest recursively through
 * subComments and prioritySubComments, which hold this same type.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds this class's adapter at compile time. Data-class equals and hashCode compare the
 * Array properties by identity, so two decoded copies with equal contents are not equal.
 */
@JsonClass(generateAdapter = true)
public data class CommentCommentInfo(
  @Json(name = "content")
  public var content: String,
  @Json(name = "friend_liked_msg")
  public var friendLikedMsg: String,
  @Json(name = "show_tags")
  public var showTags: Array<String>,
  @Json(name = "at_users")
  public var atUsers: Array<CommentCommentUser>? = null,
  @Json(name = "id")
  public var id: String? = null,
  @Json(name = "hash_tags")
  public var hashTags: Array<CommentHashTag>? = null,
  @Json(name = "like_count")
  public var likeCount: Int? = null,
  @Json(name = "liked")
  public var liked: Boolean? = null,
  @Json(name = "note_id")
  public var noteId: String? = null,
  @Json(name = "priority_sub_comment_user")
  public var prioritySubCommentUser: String? = null,
  @Json(name = "priority_sub_comments")
  public var prioritySubComments: Array<CommentCommentInfo>? = null,
  @Json(name = "score")
  public var score: Int? = null,
  @Json(name = "status")
  public var status: Int? = null,
  @Json(name = "sub_comment_count")
  public var subCommentCount: Int? = null,
  @Json(name = "sub_comments")
  public var subComments: Array<CommentCommentInfo>? = null,
  @Json(name = "time")
  public var time: String? = null,
  @Json(name = "user")
  public var user: CommentCommentUser? = null,
  @Json(name = "target_comment")
  public var targetComment: CommentCommentInfoTargetComment? = null,
  @Json(name = "track_id")
  public var trackId: String? = null,
)
