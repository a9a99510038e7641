package redtop.start;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app from its launcher against the stand-in server,
 * agrees to the privacy dialog, picks an interest when asked, and prints the screen the splash
 * opens with its visible texts. -Dstart.account=stored starts with the seed account signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void run() throws Exception {
        StartFlow flow = new StartFlow();
        try {
            boolean stored = "stored".equals(System.getProperty("start.account"));
            flow.launch(stored ? StartFlow.SEED_ACCOUNT : null);
            System.out.println("Launcher: privacy dialog shown; agreeing.");
            flow.agreeToPrivacy();
            Intent next = flow.awaitNextScreen();
            if (flow.interestChosen() != null) {
                System.out.println("Interest page shown; chose " + flow.interestChosen() + ".");
            }
            String screen = next.getComponent().getClassName();
            System.out.println("The splash opens " + screen + " (" + next.getStringExtra("key_raw_url") + ").");
            for (String text : StartFlow.settledTexts(StartFlow.open(next))) {
                System.out.println("  " + text);
            }
        } finally {
            flow.stop();
        }
    }
}
