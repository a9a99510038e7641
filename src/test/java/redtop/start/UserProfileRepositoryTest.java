/*
 * Signs in as the seed account through StartFlow, then calls UserProfileRepository for author2 and
 * checks both the repository's held profile and the server's store after each change. The await
 * helper blocks on an RxJava Observable by capturing a value or an error, so each repository call
 * finishes before the next assertion.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.entities2.UserInfo;
import app.user.profile.model.UserProfileRepository;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile's follow and block rules, against the server's store, signed in as the seed account. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileRepositoryTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    /**
     * Whichever of onNext or onError arrives is stored in one reference, which is polled through
     * StartFeedbackTest.await until it is set. An error is rethrown as an AssertionError, so the
     * test fails with the cause attached. A later onNext would overwrite an earlier one, but the
     * wait returns as soon as any value is set.
     */
    private static <T> T await(io.reactivex.Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        StartFeedbackTest.await(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }

    @Test
    public void unfollowThenBlockAUserTheAccountFollows() throws Exception {
        flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        UserProfileRepository repo = new UserProfileRepository("author2");
        UserInfo info = await(repo.fetchProfileInfo());
        assertEquals("渔舟", info.getNickname());
        assertEquals("2", info.getFollowStatus());
        assertEquals(1, info.getFansCount());

        // Unfollowing updates the profile the repository holds without a refetch: the status goes
        // from "2" to "0" and fans from 1 to 0, and the server's follow list for user1 becomes
        // empty.
        await(repo.updateFollow("author2", false));
        assertEquals("0", repo.getProfileInfo().getFollowStatus());
        assertEquals(0, repo.getProfileInfo().getFansCount());
        assertTrue(flow.server().followsOf("user1").isEmpty());

        await(repo.blockUser());
        assertTrue(repo.getProfileInfo().getBlocked());
        // The first function entry of the share info switches to the undo action while the user is
        // blocked, and back to add_block after the unblock.
        assertEquals("cancel_add_block", repo.getProfileInfo().getShareInfo().getFunctionEntries().get(0).getType());
        // The server now answers with the block too.
        assertTrue(await(repo.fetchProfileInfo()).getBlocked());
        await(repo.unblockUser());
        assertEquals("add_block", repo.getProfileInfo().getShareInfo().getFunctionEntries().get(0).getType());
    }
}
