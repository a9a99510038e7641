/*
 * Loading comments and their replies emits the new item list together with a DiffUtil.DiffResult
 * for updating an adapter.
 */
package app.search.inject

import app.entities2.CommentBean
import androidx.recyclerview.widget.DiffUtil
import io.reactivex.Observable

interface CommentRepository {
    fun loadComments(position: Int, commentCount: Int): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>>
    fun loadCommentReplies(position: Int, comment: CommentBean?): Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>>
}
