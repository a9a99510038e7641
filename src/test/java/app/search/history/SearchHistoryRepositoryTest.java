/*
 * Adds 21 words and one repeat to a repository, runs the queued main-looper work and reads the
 * list back. load() then reads it through a second repository, before and after clearHistories, so
 * only a list that outlives its writer can match.
 */
package app.search.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.telnono.search.entities.SearchHistories;
import com.telnono.search.entities.SearchHistoryBean;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search history: newest first, a repeated word moved to the front, at most 20, kept across pages. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryRepositoryTest {

    @Test
    public void newestFirstRepeatsMovedAtMostTwentyAndStored() throws Exception {
        SearchHistoryRepository repo = new SearchHistoryRepository();
        // w1 to w21 overflow the cap of 20 and push out w1, leaving w21 down to w2. Re-adding w5
        // lifts it to index 0, so w21 moves to index 1 and w2 stays last.
        for (int i = 1; i <= 21; i++) {
            repo.addHistory(new SearchHistoryBean("w" + i)).subscribe();
        }
        repo.addHistory(new SearchHistoryBean("w5")).subscribe();
        // Runs the tasks waiting on Robolectric's paused main looper, so the adds are done before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<SearchHistoryBean> words = repo.getHistories().getHistoryList();
        assertEquals(20, words.size());
        assertEquals("w5", words.get(0).getWord());
        assertEquals("w21", words.get(1).getWord());
        assertEquals("the first word went, the repeat dropped none", "w2", words.get(19).getWord());

        // Another page's repository loads the same list, until it is cleared.
        assertEquals(words, load().getHistoryList());
        repo.clearHistories();
        assertTrue(load().getHistoryList().isEmpty());
    }

    private static SearchHistories load() throws InterruptedException {
        AtomicReference<SearchHistories> loaded = new AtomicReference<>();
        new SearchHistoryRepository().loadHistories().subscribe(loaded::set);
        // This waits about five seconds at most, as 250 passes of 20 ms, and idles the main looper
        // on each pass. With no result it returns null, and the caller's getHistoryList throws.
        for (int i = 0; i < 250 && loaded.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return loaded.get();
    }
}
