/*
 * Checks the tag pages' history queries against the database. The holder is initialized first, six
 * pages are inserted through the router's DAO, and then the holder's DAO is read. Every database
 * step runs through offMain.
 */
package tags.page.db

import android.app.Application
import app.sticker.PageItem
import app.core.storage.db.DatabaseRouter
import com.lorvodex.tags.library.manager.TagsDataBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pages.seektype.presenter.ClearHistoryTask

/** Runs [block] on a thread of its own (Room refuses the main thread) and gives its result. */
fun <T> offMain(block: () -> T): T {
    // Written on the worker thread and read after join. A throw inside block is kept as a failed
    // Result, so getOrThrow rethrows it on the calling thread.
    var result: Result<T>? = null
    val thread = Thread { result = runCatching(block) }
    thread.start()
    // Waits at most ten seconds; if the thread has not finished by then, result is still null and
    // the !! fails.
    thread.join(10_000)
    return result!!.getOrThrow()
}

/** The tag pages' history: what a text note and other notes are offered, newest first, and the clear task. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagHistoryTest {

    private fun page(type: String, id: String, time: Long) =
        PageItem(type, id, "", "", "$type $id", "", 0, false, false, time, 0, "")

    @Test
    fun textNotesGetOnlyPagesOthersAllButVendorsNewestFirstAndTheClearTaskEmptiesIt() {
        TagsDatabaseHolder.initialize(RuntimeEnvironment.getApplication())
        offMain {
            val dao = DatabaseRouter.getDatabase(TagsDataBase::class.java).getItemDao()
            // p1 is inserted twice, at times 1 and 6, so its newer time ranks it first.
            listOf(page("location", "p1", 1), page("user", "u1", 2), page("vendor", "v1", 3),
                page("custom", "c1", 4), page("brand", "b1", 5), page("location", "p1", 6)).forEach(dao::insertPage)
        }

        // The text-note query returns only the location and brand pages: p1, then b1.
        assertEquals(listOf("p1", "b1"), offMain { TagsDatabaseHolder.pageItemDao.queryTextTags() }.map { it.pageId })
        // Every type but vendor, newest first: p1 (6), b1 (5), c1 (4), u1 (2).
        assertEquals(listOf("p1", "b1", "c1", "u1"), offMain { TagsDatabaseHolder.pageItemDao.queryAllTags() }.map { it.pageId })

        offMain { ClearHistoryTask("CHistoryT").execute() }
        assertEquals(0, offMain { TagsDatabaseHolder.pageItemDao.queryAllTags() }.size)
    }
}
