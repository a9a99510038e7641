/*
 * Checks that tapping a recommend-feed card on home starts the note detail screen for that card.
 * The Intent must carry the card's note id and explore_feed as its source. The StartFlow field
 * owns the stub server, and the @After method stops that server after each test.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A card of home's recommend channel opens its note. */
@RunWith(RobolectricTestRunner.class)
public class StartFeedCardTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void aCardOpensItsNote() throws Exception {
        Activity home = HomeScreen.open(flow);
        HomeScreen.tap(home, "窗台上的月季");
        // Takes the first Intent that home started after the tap; if the tap started nothing, the
        // next line throws.
        Intent note = shadowOf(home).getNextStartedActivity();
        assertEquals("com.telnono.notedetail.v2.NoteDetailActivity", note.getComponent().getClassName());
        assertEquals("note3", note.getStringExtra("noteId"));
        assertEquals("explore_feed", note.getStringExtra("source"));
    }
}
