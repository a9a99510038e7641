package redtop.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.capa.videoedit.VideoEditInitializer;
import capa.license.SensemeLicenseActivator;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start's application initializer: the video editor is set up though the beauty SDK's licence is refused. */
@RunWith(RobolectricTestRunner.class)
public class StartVideoEditInitTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void agreeingToPrivacySetsUpTheVideoEditorWithTheLicenceRefused() throws Exception {
        flow.launch(null);
        flow.agreeToPrivacy();
        // The video editor is set up on its own thread.
        long deadline = System.currentTimeMillis() + 20_000; // (room for a slow machine)
        while (!VideoEditInitializer.Companion.getInstance().isInitialized()
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue("the start sets up the video editor", VideoEditInitializer.Companion.getInstance().isInitialized());
        assertFalse("no licence activates the beauty SDK",
                new SensemeLicenseActivator().activateInIoThread().blockingFirst());
    }
}
