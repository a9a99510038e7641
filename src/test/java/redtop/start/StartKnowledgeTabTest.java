package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import app.knowledge.release.KnowledgeChannelView;
import com.lorvodex.top.R;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's knowledge tab, from the start with a stored account. */
@RunWith(RobolectricTestRunner.class)
public class StartKnowledgeTabTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void knowledgeTabShowsItsChannelsAndTheFirstChannelsBlocks() throws Exception {
        flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        Activity home = StartFlow.open(flow.awaitNextScreen());
        StartFlow.awaitText(home, "春日花境");
        home.findViewById(R.id.tabKnowledgeLayout).performClick();
        // On top the page the account follows, then the channel tabs, then the first channel's
        // blocks: its sub-categories and its pages, best first.
        // (the pages the account follows load on their own)
        StartFlow.awaitText(home, "花卉热门知识");
        List<String> texts = StartFlow.awaitText(home, home.getString(R.string.knowledge_useful_title));
        assertEquals(Arrays.asList(home.getString(R.string.knowledge_useful_title), "多肉浇水", "花卉", "钓鱼"),
                texts.subList(0, 4));
        assertTrue(texts.toString(), texts.contains("草花"));
        assertTrue(texts.toString(), texts.indexOf("月季养护") < texts.indexOf("兰花换盆"));
        // Further down: its collection with its pages, and its trend (its category's best notes).
        KnowledgeChannelView channel = firstChannel(home.getWindow().getDecorView());
        channel.scrollToPosition(channel.getAdapter().getItemCount() - 1);
        texts = StartFlow.awaitText(home, "花卉趋势");
        assertTrue(texts.toString(), texts.contains("新手养花"));
        assertTrue(texts.toString(), texts.indexOf("春日花境") < texts.indexOf("窗台上的月季"));
    }

    private static KnowledgeChannelView firstChannel(View view) {
        if (view instanceof KnowledgeChannelView) {
            return (KnowledgeChannelView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                KnowledgeChannelView found = firstChannel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
