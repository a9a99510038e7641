/*
 * Opens the edit page, taps the Avatar row and answers its ACTION_GET_CONTENT request with a file
 * URI of a picture written to the cache directory. It then waits until the server's profile image
 * value is filled and checks that the image stored under that file id matches the written bytes.
 */
package redtop.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The edit page's avatar row uploads the picked picture and saves it as the profile's image. */
@RunWith(RobolectricTestRunner.class)
public class StartEditAvatarTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void avatarRowSavesThePickedPicture() throws Exception {
        Activity edit = StartEditProfileTest.openEditPage(flow);
        HomeScreen.tap(edit, "Avatar");
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = new File(edit.getCacheDir(), "me.jpg");
        // Three known bytes, so the stored upload can be compared byte for byte.
        byte[] bytes = {7, 7, 7};
        Files.write(picture.toPath(), bytes);
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // Upload and save run asynchronously; the profile's image value stays empty until both are
        // done.
        StartFeedbackTest.await(() ->
                !flow.server().profileOf("user1").getAsJsonObject("image").get("value").getAsString().isEmpty());
        String fileId = flow.server().profileOf("user1").getAsJsonObject("image").get("value").getAsString();
        assertArrayEquals(bytes, flow.server().image(fileId));
    }
}
