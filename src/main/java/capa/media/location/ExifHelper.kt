/*
 * Reads and writes location and camera EXIF tags of image files. writeGpsExif turns signed decimal
 * coordinates into EXIF degree/minute/second rationals plus N/S and E/W reference tags.
 * copyExifInfo moves GPS, make, model and original-date tags from one file to another through
 * androidx ExifInterface. buildUserGeoInfo reads coordinates from an image model's result path
 * through CapaPhotoExifInfo. I/O failures are logged and reported as false or null rather than
 * thrown.
 */
package capa.media.location

import androidx.exifinterface.media.ExifInterface
import app.capa.commons2.CapaLog
import app.sticker.UserGeoInfo
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel
import com.lorvodex.capa.lib.newcapa.session.CapaPhotoExifInfo
import java.io.File
import java.io.IOException
import kotlin.math.abs

object ExifHelper {
    // Degrees, minutes and seconds as EXIF rationals; the seconds are scaled by 10000.
    private fun toExifRational(digitalDegree: Float): String {
        val degree = digitalDegree.toInt()
        val minute = ((digitalDegree - degree) * 60).toInt()
        // For 31.2304 the degree is 31 and the minute is 13 (0.2304 × 60 = 13.824), leaving 0.824
        // × 60 ≈ 49.44 seconds. That gives roughly "31/1,13/1,494400/10000", allowing for Float
        // rounding. Callers pass abs values, so the input is non-negative.
        val second = ((10000 * ((digitalDegree - degree) * 60 - minute) * 60).toInt())
        return "$degree/1,$minute/1,$second/10000"
    }

    private fun buildUserGeoInfo(imageModel: CapaImageModel?): UserGeoInfo? {
        if (imageModel == null) {
            return null
        }
        val imageResultPath: String = imageModel.resultPath
        if (imageResultPath.isEmpty()) {
            return null
        }
        // Stays false when CapaPhotoExifInfo throws, so a read failure returns null just like
        // invalid coordinates.
        var isValid = false
        val geoInfo = UserGeoInfo()
        try {
            val infoMeta = CapaPhotoExifInfo(imageResultPath)
            geoInfo.latitude = infoMeta.latitude
            geoInfo.longitude = infoMeta.longitude
            isValid = geoInfo.isValid()
        } catch (e: Exception) {
            CapaLog.logThrowable(e)
        }
        return if (isValid) geoInfo else null
    }

    fun writeGpsExif(originLatitude: Float, originLongitude: Float, newPath: String?): Boolean {
        // A point of exactly (0, 0) counts as no location: the method returns false and leaves the
        // file untouched.
        if (originLatitude != 0f || originLongitude != 0f) {
            // The target file must already exist, because ExifInterface rewrites tags in an
            // existing file.
            if (newPath == null || !File(newPath).exists()) {
                return false
            }
            return try {
                val exifInterface = ExifInterface(newPath)
                exifInterface.setAttribute(
                    ExifInterface.TAG_GPS_LATITUDE,
                    toExifRational(abs(originLatitude))
                )
                exifInterface.setAttribute(
                    ExifInterface.TAG_GPS_LATITUDE_REF,
                    if (originLatitude > 0) "N" else "S"
                )
                exifInterface.setAttribute(
                    ExifInterface.TAG_GPS_LONGITUDE,
                    toExifRational(abs(originLongitude))
                )
                exifInterface.setAttribute(
                    ExifInterface.TAG_GPS_LONGITUDE_REF,
                    if (originLongitude > 0) "E" else "W"
                )
                // Writes the changed tags back to the file. Only an IOException is caught, so
                // other exceptions reach the caller.
                exifInterface.saveAttributes()
                true
            } catch (e: IOException) {
                CapaLog.logThrowable(e)
                false
            }
        }
        return false
    }

    fun copyExifInfo(originPath: String?, newPath: String?): Boolean {
        val start = System.currentTimeMillis()
        return try {
            // Returns false for a null path without opening either file.
            if (originPath == null || newPath == null) return false

            val origAttributes = ExifInterface(originPath)
            val gpsLatitude: String? = origAttributes.getAttribute(ExifInterface.TAG_GPS_LATITUDE)
            val gpsLongitude: String? = origAttributes.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)
            val gpsLatitudeRef: String? = origAttributes.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)
            val gpsLongitudeRef: String? = origAttributes.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)
            val make: String? = origAttributes.getAttribute(ExifInterface.TAG_MAKE)
            val model: String? = origAttributes.getAttribute(ExifInterface.TAG_MODEL)
            val dateTimeOriginal: String? = origAttributes.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
            // All seven tags are read from the source before the destination is opened. A tag that
            // is missing on the source gives null, and passing null to setAttribute in androidx
            // ExifInterface removes that tag on the destination.
            val desAttributes = ExifInterface(newPath)
            desAttributes.setAttribute(ExifInterface.TAG_GPS_LATITUDE, gpsLatitude)
            desAttributes.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, gpsLongitude)
            desAttributes.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, gpsLatitudeRef)
            desAttributes.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, gpsLongitudeRef)
            desAttributes.setAttribute(ExifInterface.TAG_MAKE, make)
            desAttributes.setAttribute(ExifInterface.TAG_MODEL, model)
            desAttributes.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, dateTimeOriginal)
            desAttributes.saveAttributes()
            CapaLog.log("CapaExifUtils", "setExifInfo 耗时------" + (System.currentTimeMillis() - start))
            true
        } catch (e: IOException) {
            CapaLog.logThrowable(e)
            false
        }
    }
}
