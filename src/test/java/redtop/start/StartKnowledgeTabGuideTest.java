package redtop.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import app.storage3.KeyValueStore;
import com.lorvodex.top.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A note viewed from home's feed: the tab bar's knowledge guide offers its first-time guide. */
@RunWith(RobolectricTestRunner.class)
public class StartKnowledgeTabGuideTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void aViewedNoteBringsTheKnowledgeGuide() throws Exception {
        Activity home = HomeScreen.open(flow);
        StartFlow.settledTexts(home);
        // The feed seen once is not enough.
        assertFalse(KeyValueStore.getDefault().getBoolean("knowledge_guide_has_showed", false));
        // The guide waits for the message news, which loads on its own (its badge shows it came).
        StartFeedbackTest.await(() -> home.findViewById(R.id.tabMessageRedDot).getVisibility() == View.VISIBLE);
        HomeScreen.tap(home, "窗台上的月季");
        StartFlow.settledTexts(home);
        // The first-ever knowledge guide (NEW) was offered, once per install.
        assertTrue(KeyValueStore.getDefault().getBoolean("knowledge_guide_has_showed", false));
    }
}
