package notedetail.feed

import app.base.data.repo.helper.HeaderInfo
import androidx.recyclerview.widget.DiffUtil
import io.reactivex.Observable

/**
 * The note feed's data as its items' controllers see it: the comment count, the note's score and
 * the timely recommendation's helper.
 */
interface NoteFeedSource {

    fun incrementCommentsCount(position: Int): Observable<Pair<List<Any>, DiffUtil.DiffResult>>

    fun scoreNote(score: Int, noteId: String, id: String): Observable<Any>

    fun getTimelyRecHelper(): HeaderInfo?

    fun playRecorder(): PlayRecorder?
}
