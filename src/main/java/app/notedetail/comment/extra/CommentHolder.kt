/*
 * Declares an empty class with no members, state or behavior.
 */
package app.notedetail.comment.extra

class CommentHolder
