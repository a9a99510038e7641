/*
 * Checks under Robolectric that the cover editor saves the image it shows. The test writes a 30x40
 * PNG to the app's files directory and adds it as an image to the current capture session's post
 * model. It then builds CoverEditActivity, taps the save button and expects three things: the
 * activity finishes, the result is RESULT_OK, and the photo bean's resultPath names a file that
 * exists. Utilities and the A/B test manager are set up by hand before the screen starts, because
 * @Config runs the test on a plain Application.
 */
package com.lorvodex.capa.v2.feature.videocover.edit

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.view.View
import abtest.AbTestManager
import org.robolectric.RuntimeEnvironment
import app.abtest.config.RemoteExperimentFetcherFactory
import app.abtest.config.RemoteFeatureFlagsFetcherFactory
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel
import com.lorvodex.capa.lib.newcapa.session.CapaPhotoBean
import com.lorvodex.utils.XYUtilsCenter
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The cover editor as CapaNavigator opens it, on the session's image.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoverEditActivityTest {

    @Test
    fun savingTheCoverWritesTheShownImageAsItsResultAndClosesOk() {
        val app = RuntimeEnvironment.getApplication()
        XYUtilsCenter.init(app)
        AbTestManager.initialize(app, RemoteExperimentFetcherFactory, RemoteFeatureFlagsFetcherFactory)
        val photo = File(app.filesDir, "photo.png")
        // A real ARGB PNG at full quality gives the editor an image it can decode; the session's
        // photo bean only holds its path.
        photo.outputStream().use { Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image = CapaImageModel(CapaPhotoBean(photoPath = photo.path))
        // The image has to be in the session's imageInfoList before the activity is built, since
        // the screen takes its image from the session.
        CapaSessionManager.getOrStartSession().postModel.imageInfoList.add(image)

        val activity = Robolectric.buildActivity(CoverEditActivity::class.java).setup().get()
        // Runs work posted during setup before the tap, so the image is in place when saving
        // starts.
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.btnSaveCover).performClick()
        // Lets the save, and any posted finish, complete before the checks read the result.
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(File(image.photoBean.resultPath).exists())
    }
}
