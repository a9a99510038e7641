package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static redtop.start.StartFeedbackTest.idle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.google.android.material.tabs.TabLayout;
import com.lorvodex.top.R;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A word searched from home's search bar: the results' notes tab shows the notes whose title holds
 * it as cards (author, title, counts); a card's like and its author's follow reach the server, and
 * its content opens the note.
 */
@RunWith(RobolectricTestRunner.class)
public class StartSearchNotesTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private int likes(String noteId) {
        return flow.server().notes().stream().filter(n -> n.get("id").getAsString().equals(noteId))
                .findFirst().orElseThrow().get("liked_count").getAsInt();
    }

    @Test
    public void notesFoundLikedAndOpened() throws Exception {
        Activity home = HomeScreen.open(flow);
        home.findViewById(R.id.homeSearch).performClick();
        idle();
        Activity search = StartFlow.open(shadowOf(home).getNextStartedActivity());
        StartFlow.awaitText(search, "窗台上的月季");

        // The search bar skips what is typed in its first 100 ms.
        Thread.sleep(150);
        EditText input = search.findViewById(R.id.searchInput);
        input.setText("白茶");
        search.findViewById(R.id.searchButton).performClick();
        StartFlow.awaitText(search, "视频");
        TabLayout tabs = search.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();

        // The card: its author with a follow button, its title and its likes.
        StartFlow.awaitText(search, "32");
        StartFlow.awaitText(search, "茶语");
        StartFlow.awaitText(search, "一壶老白茶");

        search.findViewById(R.id.engageLike).performClick();
        StartFlow.awaitText(search, "33");
        assertEquals(33, likes("note4"));

        search.findViewById(R.id.noteUserFollow).performClick();
        StartFlow.awaitText(search, "已关注");
        await(() -> flow.server().follows("user1").contains("author3"));

        // The card's content (title and cover) opens the note.
        ((View) search.findViewById(R.id.videoContainer).getParent().getParent()).performClick();
        idle();
        Intent note = shadowOf(search).getNextStartedActivity();
        assertEquals("com.telnono.notedetail.v2.NoteDetailActivity", note.getComponent().getClassName());
        assertEquals("note4", note.getStringExtra("noteId"));
        assertEquals("search", note.getStringExtra("source"));
    }
}
