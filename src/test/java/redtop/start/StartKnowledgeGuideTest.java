/*
 * Builds the knowledge tab's view directly through KnowledgeModule's factory and feeds it a guide
 * stream that already holds a RECOMMEND entry. It then polls until the channel pager has pages and
 * checks that the channel holding the recommended page is selected. The home screen from the
 * normal start only supplies the host activity and window.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import app.base.HostActivity;
import app.common.base.entities.guide.KnowledgeGuideType;
import app.core.controller.ComponentView;
import com.lorvodex.top.R;
import com.lorvodex.top.account.entities.KnowledgeGuide;
import com.lorvodex.top.knowledge.widget.KnowledgeViewPager;
import io.reactivex.subjects.BehaviorSubject;
import knowledge.KnowledgeModule;
import knowledge.KnowledgeParentComponent;
import kotlin.Pair;
import moduleloader.capa.ModuleLoader;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The knowledge tab opened from the tab bar's guide to a recommended knowledge page. */
@RunWith(RobolectricTestRunner.class)
public class StartKnowledgeGuideTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void aRecommendedPagesChannelOpensFirst() throws Exception {
        flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        Activity home = StartFlow.open(flow.awaitNextScreen());
        // A BehaviorSubject replays its latest value to later subscribers, so the view still sees
        // the guide even though it subscribes after this line.
        BehaviorSubject<Pair<KnowledgeGuideType, Object>> guide = BehaviorSubject.createDefault(
                new Pair<>(KnowledgeGuideType.RECOMMEND, new KnowledgeGuide("201", "", "路亚入门", "3")));
        // The interface is written as a lambda, which works only because it has one abstract
        // method, here returning the guide stream.
        KnowledgeParentComponent index = () -> guide;
        FrameLayout content = new FrameLayout(home);
        // Replacing home's content with an empty frame leaves only the built view in the window.
        home.setContentView(content);
        ComponentView<?, ?, ?, ?> page = ((KnowledgeModule) ModuleLoader.get(KnowledgeModule.class))
                .factory().createView(index, content, (HostActivity) home);
        content.addView(page.getView());
        page.attach(null);
        KnowledgeViewPager pager = page.getView().findViewById(R.id.knowledgePager);
        // The loop polls for up to 20 seconds. Each round sleeps 20 ms so background work can
        // finish, then idles the main looper to run posted callbacks. It stops once the adapter
        // has any page, and if time runs out the count assertion below fails.
        long deadline = System.currentTimeMillis() + 20_000;
        while (pager.getAdapter().getCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The second channel (钓鱼, id 3) holds the recommended page.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
