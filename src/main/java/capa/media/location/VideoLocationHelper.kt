/*
 * Extracts coordinates from video metadata for post geo info. parseVideoLocation reads the
 * location string with MediaMetadataRetriever and splits it into latitude and longitude. When
 * GeofenceChecker places the point inside a polygon, it converts the point to GCJ-02.
 * sliceToGeoInfo applies this to a single slice. buildEditingGeoInfo collects a location for every
 * slice of the current session's editable video and sets the editing slice's location as the user
 * geo info. Parse or read failures are logged and give null.
 */
package capa.media.location

import android.media.MediaMetadataRetriever
import app.capa.commons2.CapaLog
import app.geo.uri.GpsFix
import app.map.navigation.GeofenceChecker
import app.sticker.MediaGeoInfo
import app.sticker.UserGeoInfo
import capa.session.CapaSessionManager
import com.tencent.map.geolocation.TencentLocationUtils
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice

object VideoLocationHelper {

    fun sliceToGeoInfo(slice: Slice?): UserGeoInfo? {
        if (slice == null) {
            return null
        }
        // A null or empty originVideoPath falls back to the slice's videoSource.videoPath.
        val sourcePath = slice.originVideoPath?.takeIf { it.isNotEmpty() } ?: slice.videoSource.videoPath
        val location = parseVideoLocation(sourcePath)
        return location?.let { UserGeoInfo(it.first, it.second) }
    }

    fun buildEditingGeoInfo(editingSlice: Slice? = null): MediaGeoInfo {
        val mediaGeo = MediaGeoInfo()
        val session = CapaSessionManager.getOrStartSession()
        // May start a session. With no editable video it returns an empty MediaGeoInfo, and the
        // editingSlice argument is then ignored.
        val slices: List<Slice> = session.postModel.editableVideo?.sliceList ?: return mediaGeo
        for (slice in slices) {
            // Slices whose video has no readable location are skipped, so the list can be shorter
            // than the slice list.
            sliceToGeoInfo(slice)?.let { mediaGeo.getGeoInfoList().add(it) }
        }
        sliceToGeoInfo(editingSlice)?.let {mediaGeo.setUserGeoInfo(it)  }
        return mediaGeo
    }

    fun parseVideoLocation(videoPath: String): Pair<Float, Float>? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val locationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_LOCATION)
            if (locationStr == null) return null

            // The sign after the first character starts the longitude, which ends at the next sign (an
            // altitude) or before the last character.
            val chars: CharArray = locationStr.toCharArray()
            var index = 0
            for (c in chars) {
                // index > 0 skips the sign that starts the latitude. index matches the character's
                // position in locationStr.
                if ((c == '+' || c == '-') && index > 0) {
                    // A bad number here is caught by the outer catch, which makes the method
                    // return null.
                    val latitude = locationStr.substring(0, index).toFloat()
                    // For +31.2304+121.4737/ or +31.2304+121.4737+004.500/ the result is latitude
                    // 31.2304 and longitude 121.4737.
                    val longitude = locationStr.substring(index, locationStr.indexOfAny(charArrayOf('+', '-'), index + 1).takeIf { it > 0 } ?: chars.size - 1).toFloat()
                    val wgs84Location = Pair(latitude, longitude)
                    try {
                        val lat = wgs84Location.first.toDouble()
                        val lon = wgs84Location.second.toDouble()
                        // Inside the checked area the coordinates are converted from WGS-84 to GCJ-02.
                        if (GeofenceChecker().isInsideAnyPolygon(GpsFix(lat, lon))) {
                            val gcj02 = DoubleArray(2)
                            TencentLocationUtils.wgs84ToGcj02(doubleArrayOf(lat, lon), gcj02)
                            return Pair(gcj02[0].toFloat(), gcj02[1].toFloat())
                        }
                        return Pair(wgs84Location.first, wgs84Location.second)
                    }catch (e:Exception){
                        CapaLog.logThrowable(e)
                    }
                }
                index++
            }
        } catch (e: Exception) {
            CapaLog.logThrowable(e)
        } finally {
            // Runs on every path, including the early returns, so the retriever is always
            // released.
            retriever.release()
        }
        return null
    }
}
