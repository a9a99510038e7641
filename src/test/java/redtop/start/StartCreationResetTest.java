/*
 * Checks that the start clears a creation session opened before launch. A session is started on
 * the manager singleton, the app is launched with no seed account, and once privacy is agreed to
 * the manager must report no session.
 */
package redtop.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import capa.session.CapaNoteType;
import capa.session.CapaSessionManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start's delayed initializer: a creation session left from before the start is cleared. */
@RunWith(RobolectricTestRunner.class)
public class StartCreationResetTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void agreeingToPrivacyClearsAnEarlierCreationSession() throws Exception {
        // The manager is a singleton, so this session is the one the app's start sees.
        CapaSessionManager.INSTANCE.startSession(CapaNoteType.CAPA_NOTE_UNKNOWN);
        assertTrue(CapaSessionManager.INSTANCE.hasSession());
        flow.launch(null);
        flow.agreeToPrivacy();
        assertFalse("the start clears the creation session", CapaSessionManager.INSTANCE.hasSession());
    }
}
