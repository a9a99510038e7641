/*
 * Starts with no stored account so the start's privacy dialog shows. It takes the dialog's only
 * clickable span and clicks it. It then opens the screen that click started and checks that the
 * policy page loaded the bundled policy file with JavaScript on.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;
import com.lorvodex.top.R;
import com.lorvodex.top.privacypolicy.WebPrivacyActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The privacy dialog of the start links to the whole policy, which opens in the policy page and loads there. */
@RunWith(RobolectricTestRunner.class)
public class StartPrivacyPageTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void policyLinkOfThePrivacyDialogLoadsInThePolicyPage() throws Exception {
        // With no account passed, the start shows the privacy dialog that is read on the next
        // line.
        Activity splash = flow.launch(null);
        // This returns the most recently shown dialog, which is the privacy dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView link = dialog.findViewById(R.id.mGoToPrivacyPolicyContentFisrt);
        Spanned text = (Spanned) link.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // There is exactly one span, so spans[0] is the policy link.
        assertEquals(1, spans.length);

        // A span isn't a view and can't be clicked, so its onClick is called with the TextView
        // that holds it.
        spans[0].onClick(link);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebPrivacyActivity.class.getName(), next.getComponent().getClassName());
        WebView page = StartFlow.open(next).findViewById(R.id.webview);
        // The shadow records the last URL loaded, here a file from the app's assets.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }
}
