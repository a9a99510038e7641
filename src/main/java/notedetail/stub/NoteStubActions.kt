package notedetail.stub

import app.entities2.CommentBean

/**
 * Actions the note page's parts post to each other on the page's shared action stream.
 */

/** The note's collect state and count to show. */
data class CollectState(val collected: Boolean, val collectCount: Int)

/** The gallery settled on a page; previous is the page before. */
data class PageSelected(val position: Int, val previous: Int)

/** The gallery's scroll state settled: isNext when it moved one page on. */
data class PageState(val isNext: Boolean, val position: Int, val count: Int)

/** The page's content scrolled to an offset. */
data class ScrollOffsetEvent(val offset: Int)

/** A tap on a comment of the note's list, at its place in the list. */
data class CommentItemClickEvent(val position: Int, val comment: CommentBean)

/** The author's follow state changed. */
data class FollowStatusChanged(val followed: Boolean)

/** A tap on the title bar's share button. */
class ShareClick

/** A tap on the title bar's author. */
class UserClick

/** Where the note's content starts on screen, for the title bar's animations. */
data class TitleBarPosition(val top: Int, val height: Int)

/** The page's parts are active (the page in front) or not. */
data class StubEvent(val active: Boolean)
