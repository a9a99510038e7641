package search.recycler

import app.common.search.utils.engage.Type
import app.core.model.user.payload.UserUpdate
import app.entities2.CommentBean
import app.entities2.NoteItem
import app.entities2.User2
import com.telnono.search.entities.ResultNote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A result list's change: a card stays the same row by its note's id, and the part that alone
 * changed (the author's follow, the like, the shown comment's like) is the payload its card binds
 * again.
 */
@RunWith(RobolectricTestRunner::class)
class NoteDiffCallbackTest {

    private val note = NoteItem(id = "note4", title = "一壶老白茶", user = User2(id = "author3"), likedCount = 32)

    private fun diff(after: NoteItem) = NoteDiffCallback(listOf(ResultNote(after)), listOf(ResultNote(note)))

    @Test
    fun theChangedPartIsThePayload() {
        val liked = diff(note.copy(liked = true, likedCount = 33))
        assertTrue(liked.areItemsTheSame(0, 0))
        assertFalse(liked.areContentsTheSame(0, 0))
        assertEquals(Type.LIKE_VIDEO, liked.getChangePayload(0, 0))

        val followed = diff(note.copy(user = User2(id = "author3", followed = true)))
        assertEquals(UserUpdate.FOLLOW, followed.getChangePayload(0, 0))

        val comment = CommentBean(id = "comment1", content = "好茶")
        val commentLiked = NoteDiffCallback(
            listOf(ResultNote(note, listOf(comment.copy(isLiked = true, likeCount = 1)))),
            listOf(ResultNote(note, listOf(comment)))
        )
        assertEquals(Type.LIKE_COMMENT, commentLiked.getChangePayload(0, 0))

        // Another note at the same place is another row, bound whole.
        val other = diff(note.copy(id = "note5"))
        assertFalse(other.areItemsTheSame(0, 0))
        assertNull(other.getChangePayload(0, 0))
    }
}
