/*
 * Registers a location string for a path with ShadowMediaMetadataRetriever and checks that
 * parseVideoLocation returns its latitude and longitude as floats, leaving out the altitude.
 */
package capa.media.location

import android.media.MediaMetadataRetriever
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/** The location VideoLocationHelper reads from a video's metadata. */
@RunWith(RobolectricTestRunner::class)
class VideoLocationHelperTest {

    @Test
    fun aLocationThatAlsoCarriesAnAltitudeGivesItsLatitudeAndLongitude() {
        val path = "/sdcard/DCIM/paris.mp4"
        // The value follows ISO 6709: signed latitude, signed longitude, signed altitude, then a
        // closing slash.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_LOCATION, "+48.8566+002.3522+035.000/")

        assertEquals(Pair(48.8566f, 2.3522f), VideoLocationHelper.parseVideoLocation(path))
    }
}
