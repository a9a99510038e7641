package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static redtop.start.StartFeedbackTest.idle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.drakeet.multitype.MultiTypeAdapter;
import com.telnono.search.entities.ResultNote;
import com.google.android.material.tabs.TabLayout;
import com.lorvodex.top.R;
import app.storage3.KeyValueStore;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A word searched from home's search bar: the results' notes tab shows the notes whose title or
 * author holds it as cards (author, title, counts); a card's like and its author's follow reach the
 * server, its share opens the share panel, and its content opens the note; it shows the note's newest
 * comment, whose like reaches the server. The all tab shows the users found above the cards.
 */
@RunWith(RobolectricTestRunner.class)
public class StartSearchNotesTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private int likes(String noteId) {
        return flow.server().notes().stream().filter(n -> n.get("id").getAsString().equals(noteId))
                .findFirst().orElseThrow().get("liked_count").getAsInt();
    }

    /** Searches the word from home's search bar; answers the search page. */
    private Activity search(String word) throws Exception {
        return search(HomeScreen.open(flow), word);
    }

    private static Activity search(Activity home, String word) throws Exception {
        home.findViewById(R.id.homeSearch).performClick();
        idle();
        Activity search = StartFlow.open(shadowOf(home).getNextStartedActivity());
        StartFlow.awaitText(search, "窗台上的月季");
        // The search bar skips what is typed in its first 100 ms.
        Thread.sleep(500); // (room for a slow machine)
        EditText input = search.findViewById(R.id.searchInput);
        input.setText(word);
        search.findViewById(R.id.searchButton).performClick();
        StartFlow.awaitText(search, "视频");
        return search;
    }

    /** The results' page shown. */
    static View shownPage(Activity search) {
        View page = currentPage(search);
        if (page == null) {
            throw new AssertionError("no page shown");
        }
        return page;
    }

    private static View currentPage(Activity search) {
        ViewPager pager = search.findViewById(R.id.resultViewPager);
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (pager.getAdapter().getItemPosition(page) == pager.getCurrentItem()) {
                return page;
            }
        }
        return null;
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static void awaitText(Activity search, String text) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 500 && !shown.contains(text); i++) {
            idle();
            Thread.sleep(20);
            shown.clear();
            View page = currentPage(search);
            if (page != null) {
                texts(page, shown);
            }
        }
        assertTrue("\"" + text + "\" not shown; the page shows " + shown, shown.contains(text));
    }

    @Test
    public void notesFoundLikedAndOpened() throws Exception {
        Activity search = search("白茶");
        TabLayout tabs = search.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();

        // The card: its author with a follow button, its title and its likes.
        awaitText(search, "32");
        awaitText(search, "茶语");
        awaitText(search, "一壶老白茶");

        View page = shownPage(search);
        page.findViewById(R.id.engageLike).performClick();
        awaitText(search, "33");
        assertEquals(33, likes("note4"));

        page.findViewById(R.id.noteUserFollow).performClick();
        awaitText(search, "已关注");
        await(() -> flow.server().follows("user1").contains("author3"));

        page.findViewById(R.id.engageShare).performClick();
        idle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share != null && share.isShowing());
        share.dismiss();

        // The card's content (title and cover) opens the note.
        ((View) page.findViewById(R.id.videoContainer).getParent().getParent()).performClick();
        idle();
        Intent note = shadowOf(search).getNextStartedActivity();
        assertEquals("com.telnono.notedetail.v2.NoteDetailActivity", note.getComponent().getClassName());
        assertEquals("note4", note.getStringExtra("noteId"));
        assertEquals("search", note.getStringExtra("source"));
    }

    @Test
    public void allTabShowsUsersAboveNotes() throws Exception {
        Activity search = search("茶");

        // The all tab shows first: the user whose name holds the word, then the notes' cards.
        awaitText(search, "茶语");
        awaitText(search, "一壶老白茶");
        awaitText(search, "茶山晨雾");
        View page = shownPage(search);
        page.findViewById(R.id.mSearchUserTvFollow).performClick();
        await(() -> flow.server().follows("user1").contains("author3"));
        awaitText(search, "已关注");
    }

    /** The titles of the notes the shown page lists, in order. */
    private static List<String> listedNotes(Activity search) {
        List<String> titles = new ArrayList<>();
        View page = currentPage(search);
        if (page instanceof RecyclerView && ((RecyclerView) page).getAdapter() instanceof MultiTypeAdapter) {
            for (Object item : ((MultiTypeAdapter) ((RecyclerView) page).getAdapter()).getItems()) {
                if (item instanceof ResultNote) {
                    titles.add(((ResultNote) item).getNote().getTitle());
                }
            }
        }
        return titles;
    }

    @Test
    public void filterRowSortsAndNarrowsTheNotes() throws Exception {
        Activity search = search("茶");
        await(() -> listedNotes(search).equals(Arrays.asList("一壶老白茶", "茶山晨雾", "煮茶")));

        // Most liked first, then only the videos among them; the server sorts and narrows.
        search.findViewById(R.id.sortLiked).performClick();
        await(() -> listedNotes(search).equals(Arrays.asList("茶山晨雾", "一壶老白茶", "煮茶")));
        search.findViewById(R.id.typeVideo).performClick();
        await(() -> listedNotes(search).equals(Arrays.asList("茶山晨雾", "煮茶")));

        // Tapping the picked order again goes back to the server's order.
        search.findViewById(R.id.sortLiked).performClick();
        await(() -> listedNotes(search).equals(Arrays.asList("茶山晨雾", "煮茶")) && !search.findViewById(R.id.sortLiked).isSelected());
    }

    @Test
    public void noNoteFoundShowsTheEmptyRow() throws Exception {
        Activity search = search("无此笔记");
        ((TabLayout) search.findViewById(R.id.tabLayout)).getTabAt(2).select();
        awaitText(search, "Nothing found");
    }

    /** Comments on the note as the seed account, through the server as another device would. */
    private static void comment(String noteId, String content) throws Exception {
        String base = KeyValueStore.getDefault().getString("JarvisDevKey", "");
        HttpURLConnection http = (HttpURLConnection) new URL(base + "/api/top/v1/comment").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.getOutputStream().write(("sid=session.seed-user1&note_id=" + noteId + "&content="
                + URLEncoder.encode(content, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, http.getResponseCode());
    }

    @Test
    public void aCardShowsTheNewestCommentWithItsLike() throws Exception {
        Activity home = HomeScreen.open(flow);
        comment("note4", "好茶");
        Activity search = search(home, "白茶");
        ((TabLayout) search.findViewById(R.id.tabLayout)).getTabAt(2).select();
        awaitText(search, "好茶");

        View page = shownPage(search);
        // The day theme's like icon (the night one is another size).
        assertEquals(search.getDrawable(R.drawable.comment_engage_like_solid).getIntrinsicWidth(),
                ((ImageView) page.findViewById(R.id.ivLike)).getDrawable().getIntrinsicWidth());
        page.findViewById(R.id.likeContainer).performClick();
        await(() -> flow.server().commentsOf("note4").get(0).has("liked_by")
                && flow.server().commentsOf("note4").get(0).getAsJsonArray("liked_by").size() == 1);
        TextView likes = page.findViewById(R.id.tvLikeNum);
        await(() -> likes.getText().toString().equals("1"));

        page.findViewById(R.id.tvTextComment).performClick();
        idle();
        assertEquals("note4", shadowOf(search).getNextStartedActivity().getStringExtra("noteId"));
    }
}
