package app.search.inject

import app.entities2.CommentBean
import h.a0.a.i
import p.a.b0

interface CommentRepository {
    /**
     * Each result pairs the rows to show with an i.c value from the same load, so both arrive
     * together.
     */
    fun loadComments(position: Int, commentCount: Int): b0<Pair<ArrayList<Any>, i.c>>
    fun loadCommentReplies(position: Int, comment: CommentBean?): b0<Pair<ArrayList<Any>, i.c>>
}
