package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.storage3.KeyValueStore;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.top.R;
import com.lorvodex.top.debug.DevelopActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After the start, redtop://develop (or the page link xhsdiscover://system_settings) opens the developer switches: the server address and the tracker's event display. */
@RunWith(RobolectricTestRunner.class)
public class StartDevelopTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    private RecyclerView openDevelopList(String link) throws Exception {
        Activity splash = flow.launch(null);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        assertTrue(Routers.build(link).open(splash));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DevelopActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView list = StartFlow.open(next).findViewById(R.id.developList);
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        return list;
    }

    @Test
    public void serverAddressIsSavedAndClearedFromItsRow() throws Exception {
        RecyclerView list = openDevelopList("redtop://develop");
        View row = list.getChildAt(1);
        EditText input = row.findViewById(R.id.userInput);
        // The row shows the address the app now uses: the stand-in server's.
        String current = KeyValueStore.getDefault().getString("JarvisDevKey", null);
        assertEquals(current, input.getText().toString());

        input.setText(" http://localhost:8081 ");
        row.findViewById(R.id.clickBtn).performClick();
        assertEquals("http://localhost:8081", KeyValueStore.getDefault().getString("JarvisDevKey", null));

        // An empty address drops the switch: the app's own server is used again.
        input.setText("");
        Thread.sleep(500); // the button drops a second tap within its 200 ms throttle (room for a slow machine)
        row.findViewById(R.id.clickBtn).performClick();
        assertNull(KeyValueStore.getDefault().getString("JarvisDevKey", null));
    }

    @Test
    public void trackerDisplaySwitchTurnsTheDisplayOnAndOff() throws Exception {
        // The page link of the developer settings opens the same screen.
        RecyclerView list = openDevelopList("xhsdiscover://system_settings");
        SwitchCompat display = (SwitchCompat) list.getChildAt(0);
        assertEquals("埋点展示", display.getText().toString());
        assertFalse(display.isChecked());

        display.performClick();
        assertTrue(KeyValueStore.getDefault().getBoolean("tracker_display", false));
        display.performClick();
        assertFalse(KeyValueStore.getDefault().getBoolean("tracker_display", true));

        Activity screen = (Activity) list.getContext();
        screen.findViewById(R.id.backBtn).performClick();
        assertTrue(screen.isFinishing());
    }
}
