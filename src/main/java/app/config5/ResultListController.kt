package app.config5

import app.base.data.repo.helper.HeaderInfo
import app.entities2.NoteItem
import io.reactivex.Observable

/**
 * A list that hands its notes to the note feed: the feed then pages through it instead of asking
 * the feed endpoint.
 */
interface ResultListController {

    fun loadInitial(): Observable<ArrayList<NoteItem>>

    fun loadMore(): Observable<ArrayList<NoteItem>>

    fun loadPrevious(): Observable<ArrayList<NoteItem>>

    fun timelyRecParamHelper(): HeaderInfo?
}
