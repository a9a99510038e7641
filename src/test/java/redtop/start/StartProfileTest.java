package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.top.R;
import com.lorvodex.top.profile.ProfileActivity;
import app.network.config.ServiceLocator;
import app.search.api.NoteLikeApi;
import app.note.detail.api.UserRelationApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.util.function.Predicate;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A user's profile page from its route: the user from the server, followed back from the header. */
@RunWith(RobolectricTestRunner.class)
public class StartProfileTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void profileRouteShowsTheUserAndFollowsBack() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        Bundle args = new Bundle();
        args.putString("userId", "user2");
        args.putString("source", "note_detail");
        // userId picks the profile, and source is passed with the same value in every route here.
        assertTrue(Routers.build("redtop://profile").with(args).open(splash));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The route resolves to ProfileActivity, which is checked before the activity is built.
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());

        // user2 follows user1, user1 does not follow back yet.
        Activity page = StartFlow.open(next);
        List<String> texts = StartFlow.awaitText(page, "山野");
        // The texts' list is the failure message, so a failing run prints everything the page
        // showed.
        assertTrue(texts.toString(), texts.contains("回粉"));

        // The follow tap succeeds only when the server records user1 following user2. The header
        // then shows the mutual state "互相关注".
        page.findViewById(R.id.followBtnLayout).performClick();
        StartFeedbackTest.await(() -> flow.server().followsOf("user1").contains("user2"));
        StartFlow.awaitText(page, "互相关注");
    }

    @Test
    public void profileNotesTabListsTheUsersPostedNotes() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        Bundle args = new Bundle();
        args.putString("userId", "author3");
        args.putString("source", "note_detail");
        assertTrue(Routers.build("redtop://profile").with(args).open(splash));
        Activity page = StartFlow.open(shadowOf(splash).getNextStartedActivity());

        // author3's notes, by score; another author's notes are not among them.
        List<String> texts = StartFlow.awaitText(page, "茶山晨雾");
        // Both titles must be listed, with "一壶老白茶" before "茶山晨雾". indexOf gives -1 for a missing
        // title, which the >= 0 check rejects. For example, the list [茶山晨雾, 一壶老白茶] fails because 1
        // < 0 is false.
        assertTrue(texts.toString(), texts.indexOf("一壶老白茶") >= 0 && texts.indexOf("一壶老白茶") < texts.indexOf("茶山晨雾"));
        // Notes by another author must not appear on author3's tab.
        assertTrue(texts.toString(), !texts.contains("春日花境") && !texts.contains("窗台上的月季"));
    }

    @Test
    public void likedTabListsTheNotesTheUserLiked() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        // The empty handlers drop the API's answer. The outcome is checked on the server in the
        // next line instead, so a failed like shows up as that wait timing out.
        ServiceLocator.INSTANCE.getService(NoteLikeApi.class).likeNote("note3").subscribe(answer -> { }, error -> { });
        // The profile is opened only after the server holds the like, so the liked tab loads it.
        StartFeedbackTest.await(() -> flow.server().likedBy("user1").contains("note3"));
        Bundle args = new Bundle();
        args.putString("userId", "user1");
        args.putString("source", "note_detail");
        assertTrue(Routers.build("redtop://profile").with(args).open(splash));
        Activity page = StartFlow.open(shadowOf(splash).getNextStartedActivity());

        // user1 posted nothing; the liked tab holds the liked note only, not its author's other one.
        StartFlow.awaitText(page, "窗台上的月季");
        // The first wait ensures the liked note has loaded. The list returned here is the later
        // snapshot, which must also hold the liked note.
        List<String> texts = StartFlow.awaitText(page, "还没有发布笔记");
        assertTrue(texts.toString(), texts.contains("窗台上的月季") && !texts.contains("春日花境"));
    }

    @Test
    public void collectedTabListsTheCollectedNotesByTag() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        UserRelationApi api = ServiceLocator.INSTANCE.getService(UserRelationApi.class);
        // Collects two notes of different categories. The wait that follows checks the server for
        // note4 only.
        api.collectNote("note2").subscribe(answer -> { }, error -> { });
        api.collectNote("note4").subscribe(answer -> { }, error -> { });
        StartFeedbackTest.await(() -> flow.server().collected("user1", "note4"));
        Bundle args = new Bundle();
        args.putString("userId", "user1");
        args.putString("source", "note_detail");
        assertTrue(Routers.build("redtop://profile").with(args).open(splash));
        Activity page = StartFlow.open(shadowOf(splash).getNextStartedActivity());
        // The empty liked tab's text means the profile has loaded before the tabs are tapped.
        StartFlow.awaitText(page, "还没有赞过笔记");
        HomeScreen.tap(page, "收藏");
        // "收藏" is the pager's item 2. find returns the first ViewPager in the tree's pre-order.
        assertEquals(2, ((ViewPager) find(page.getWindow().getDecorView(), v -> v instanceof ViewPager)).getCurrentItem());

        // Both collected notes, and a tag for each one's category; the tea tag keeps the tea note only.
        StartFlow.awaitText(page, "一壶老白茶");
        // Each category tag shows its name and count, so "品茶 1" is one collected tea note.
        List<String> texts = StartFlow.awaitText(page, "品茶 1");
        assertTrue(texts.toString(), texts.contains("清晨湖边的第一竿") && texts.contains("钓鱼 1"));
        // Taps the tag's own TextView, found by its exact text, to narrow the list to that
        // category.
        find(page.getWindow().getDecorView(), v -> v instanceof TextView && "品茶 1".equals(((TextView) v).getText().toString())).performClick();
        // The fishing note leaves the list once the tea tag is picked, while the tea note stays.
        StartFeedbackTest.await(() -> !StartFlow.visibleTexts(page).contains("清晨湖边的第一竿"));
        assertTrue(StartFlow.visibleTexts(page).contains("一壶老白茶"));
    }

    @Test
    public void aNoteDeletedFromItsPageLeavesTheOwnProfile() throws Exception {
        Activity home = HomeScreen.open(flow);
        // Posts the note as the seed account straight to the server, so it appears without going
        // through the app's editor.
        StartMessageCentreTest.post("/api/top/v2/note", "session.seed-user1", "{\"reportCommonModel\":{\"title\":\"湖边小记\",\"desc\":\"晴\"}}");
        home.findViewById(R.id.tabProfile).performClick();
        StartFlow.awaitText(home, "湖边小记");
        HomeScreen.tap(home, "湖边小记");
        Activity note = StartFlow.open(shadowOf(home).getNextStartedActivity());

        // more, 删除, 删除笔记: the server drops the note, the page closes and the own list drops it too.
        note.findViewById(R.id.titleBarMore).performClick();
        // The more menu leads to two dialogs in turn: first "删除", then the confirming "删除笔记".
        tapInDialog("删除");
        tapInDialog("删除笔记");
        StartFeedbackTest.await(note::isFinishing);
        // The server must no longer hold any note with this title once the page has finished.
        assertTrue(flow.server().notes().stream().noneMatch(n -> n.get("title").getAsString().equals("湖边小记")));
        StartFeedbackTest.await(() -> !StartFlow.visibleTexts(home).contains("湖边小记"));
        assertTrue(StartFlow.visibleTexts(home).contains("还没有发布笔记"));
    }

    /** Taps the nearest clickable view holding the text in the latest dialog, once it shows. */
    private static void tapInDialog(String text) throws InterruptedException {
        // A one-element array, so the lambda below can store the view it finds.
        View[] view = new View[1];
        // Re-reads the latest dialog on each try, so the lookup works once the dialog has shown
        // and filled.
        StartFeedbackTest.await(() -> (view[0] = HomeScreen.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null);
        // The text view itself may not be clickable, so the tap goes to its nearest clickable
        // ancestor.
        while (!view[0].isClickable()) {
            view[0] = (View) view[0].getParent();
        }
        view[0].performClick();
        // Idling lets the click's resulting work, such as opening the next dialog, run before the
        // caller goes on.
        StartFeedbackTest.idle();
    }

    /**
     * Checks the view itself before its children and returns the first match, or null when no view
     * in the tree matches.
     */
    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        // The instanceof test in the loop condition lets leaf views skip the loop and return null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
