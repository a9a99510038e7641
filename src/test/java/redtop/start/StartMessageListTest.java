package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.entities2.NotificationItem;
import app.feed.di.cache.FooterItem;
import app.like.view.DescItemData;
import app.message.notice.NotificationPresenter;
import app.ui.dagger.variantB.EmptyData;
import io.reactivex.Observable;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message centre's lists (new followers, likes) as their data source loads them from the server, after the start. */
@RunWith(RobolectricTestRunner.class)
public class StartMessageListTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void newFollowersPageAndFollowBack() throws Exception {
        flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        StartFlow.open(flow.awaitNextScreen());

        // The seed's second account follows the stored one, which doesn't follow it back; no new one is unread.
        NotificationPresenter followers = new NotificationPresenter();
        followers.setPageType("new_follow");
        followers.setUnreadCount(0);
        List<Object> rows = await(followers.loadFirstPage());
        assertEquals(2, rows.size());
        assertTrue(rows.get(0) instanceof DescItemData);
        NotificationItem fan = (NotificationItem) rows.get(1);
        assertEquals("user2", fan.getUserInfo().getUserId());
        assertEquals(3, fan.getUserInfo().getFollowStatus());

        // The next page is empty: the end row closes the list, and no more pages are asked for.
        List<Object> more = await(followers.loadNextPage()).getFirst();
        assertEquals(3, more.size());
        assertTrue(((FooterItem) more.get(2)).isEnd());
        assertTrue(followers.isBusy());

        // Following back makes the row mutual, on the server's store too.
        NotificationItem followed = (NotificationItem) await(followers.updateFollowStatus(1, fan, true)).getFirst().get(1);
        assertEquals(1, followed.getUserInfo().getFollowStatus());
        NotificationPresenter again = new NotificationPresenter();
        again.setPageType("new_follow");
        assertEquals(1, ((NotificationItem) await(again.loadFirstPage()).get(0)).getUserInfo().getFollowStatus());

        // No note of the stored account has likes: the likes page is its single empty row.
        NotificationPresenter likes = new NotificationPresenter();
        likes.setPageType("likes");
        List<Object> likeRows = await(likes.loadFirstPage());
        assertEquals(1, likeRows.size());
        assertTrue(likeRows.get(0) instanceof EmptyData);
    }

    /** The first value the observable gives, running the main looper while it comes. */
    private static <T> T await(Observable<T> observable) throws Exception {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        observable.subscribe(value::set, error::set);
        long deadline = System.currentTimeMillis() + 20_000;
        while (value.get() == null && error.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (error.get() != null) {
            throw new AssertionError("the server call failed", error.get());
        }
        if (value.get() == null) {
            throw new AssertionError("no answer in time");
        }
        return value.get();
    }
}
