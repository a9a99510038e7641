package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import app.profile.editlocation.di.EditLocationController;
import app.profile.editlocation.locationdetail.di.EditLocationDetailController;
import com.lorvodex.top.R;
import com.lorvodex.top.profile.edit.editlocation.EditLocationActivity;
import com.lorvodex.top.profile.edit.editlocation.locationdetail.EditLocationDetailActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The location row: country, province and city from the server's places; the city is saved and shown. */
@RunWith(RobolectricTestRunner.class)
public class StartEditLocationTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void cityChosenFromThePlacesIsSaved() throws Exception {
        Activity edit = StartEditProfileTest.openEditPage(flow);
        ShadowActivity.IntentForResult opened = StartEditProfileTest.tapRow(edit, "Location", EditLocationActivity.class);
        Activity location = StartFlow.open(opened.intent);
        location.findViewById(R.id.selectLocationLayout).performClick();
        StartFeedbackTest.idle();

        // Countries (below the device's location, which cannot be found here), then provinces, then cities.
        Activity countries = pick(location, "Current location unavailable", "China");
        Activity provinces = pick(countries, "Shanghai", "Shanghai");
        Activity cities = pick(provinces, "Pudong", "Pudong");
        StartFeedbackTest.await(cities::isFinishing);
        pass(cities, provinces, EditLocationDetailController.REQUEST_NEXT_LEVEL);
        pass(provinces, countries, EditLocationDetailController.REQUEST_NEXT_LEVEL);
        pass(countries, location, EditLocationController.REQUEST_LOCATION);

        StartFlow.awaitText(location, "China Shanghai Pudong");
        assertEquals("China Shanghai Pudong",
                flow.server().profileOf("user1").getAsJsonObject("location").get("value").getAsString());
        shadowOf(edit).receiveResult(opened.intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        StartFlow.awaitText(edit, "China Shanghai Pudong");
    }

    /** Opens the place list that the screen started, waits for the row and taps the place. */
    private static Activity pick(Activity from, String row, String place) throws Exception {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(EditLocationDetailActivity.class.getName(), next.intent.getComponent().getClassName());
        Activity list = StartFlow.open(next.intent);
        StartFlow.awaitText(list, row);
        HomeScreen.tap(list, place);
        StartFeedbackTest.idle();
        return list;
    }

    /** Hands a finished place list's result to the screen below it (the lists' intents differ only in extras). */
    private static void pass(Activity done, Activity below, int requestCode) {
        shadowOf(below).callOnActivityResult(requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        StartFeedbackTest.idle();
    }
}
