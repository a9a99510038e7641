/*
 * Process-wide cache of capture time and location for each image, keyed by image name:
 * cacheImageInfos fills both maps, then setting currentImageId selects which entry the getters
 * return.
 */
package tags.emoji

import com.lorvodex.resource_library.bean.ImageExtraInfo
import sticker.model.LocationInfo

object LocationCache {

    /**
     * Holds only images whose city lookup gave a non-empty name, while images without one keep
     * just a time.
     */
    var cityMaps = mutableMapOf<String, LocationInfo>()
    val timeMap = mutableMapOf<String, Long>()
    var currentImageId = ""

    fun getCurrentImageInfo(): LocationInfo? {
        return cityMaps[currentImageId]
    }

    fun getCurrentTime(): Long {
        // Falls back to the current clock time when no time is cached for the current image.
        return timeMap[currentImageId] ?: System.currentTimeMillis()
    }

    /**
     * @return <纬度,经度>
     */
    private fun toHemispherePair(latitudeStr: String, longitudeStr: String, latitude: Float, longitude: Float): Pair<String, String> {
        // Zero counts as north or east, and this suffix alone carries the sign because the DMS
        // text uses the absolute value.
        return Pair(
                if (latitude >= 0F) "${latitudeStr}N" else "${latitudeStr}S",
                if (longitude >= 0F) "${longitudeStr}E" else "${longitudeStr}W"
        )
    }

    /**
     * Truncates rather than rounds, so 12.5 gives 12°30'0".
     */
    private fun toDmsString(value: Float): String {
        val latitudeInt = Math.abs(value).toInt()
        val latitudeTempFloat = (Math.abs(value) - latitudeInt) * 60
        return "$latitudeInt°${latitudeTempFloat.toInt()}'${(60 * (latitudeTempFloat - latitudeTempFloat.toInt())).toInt()}\""
    }

    fun cacheImageInfos(imageInfoList: List<ImageExtraInfo>?, cityMap: Map<String, String>?) {
        imageInfoList?.forEach {
            timeMap[it.name] = it.time
            val locationInfo = LocationInfo()
            locationInfo.longitude = it.longitude
            locationInfo.latitude = it.latitude
            val hs = toHemispherePair(toDmsString(locationInfo.latitude), toDmsString(locationInfo.longitude), it.latitude, it.longitude)
            locationInfo.latitudeStr = hs.first
            locationInfo.longitudeStr = hs.second
            locationInfo.city = cityMap?.get(it.name) ?: ""
            if (cityMap != null && cityMap[it.name]?.isNotEmpty() == true) {
                cityMaps[it.name] = locationInfo
            }
        }
    }
}
