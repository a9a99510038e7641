/*
 * Persists image-editor guide flags, a sticker timestamp and a last location under fixed string
 * keys. Guide flags go through the ImageSaver instance, while the timestamp and coordinates go
 * through CapaPreferenceUtils, so each setter pairs with the getter on the same store and key.
 */
package capa.image.guide.prefs

import app.capa.commons.prefs.ImageSaver
import app.capa.commons.CapaPreferenceUtils
import kotlin.Deprecated
import kotlin.jvm.JvmStatic

object ImageGuidePrefs {

    /**
     * Keys can be read from outside but reassigned only within this object.
     */
    var IMAGES_CREATE_TAG_GUIDE_IS_SHOW: String = "images_create_tag_guide_is_show"
        private set
    var IMAGES_RECORE_GUIDE_IS_SHOW: String = "iamge_records_guide_is_show"
        private set
    var IMAGE_TEXT_GUIDE_IS_SHOW: String = "image_text_guide_is_show"
        private set
    var LAST_SEE_STICKER_TIME: String = "last_show_sticker_time"
        private set
    var LAST_TIME_LOCATION_LATITUDE: String = "lastTimeLocationLatitude"
        private set
    var LAST_TIME_LOCATION_LONGITUDE: String = "lastTimeLocationLongitude"
        private set

    @JvmStatic
    fun isRecordGuideShown(): Boolean {
        // An unset flag reads as true, unlike the image-text flag, which defaults to false.
        return ImageSaver.getInstance().getBoolean(IMAGES_RECORE_GUIDE_IS_SHOW, true)
    }

    @JvmStatic
    fun isCreateTagGuideShown(): Boolean {
        return ImageSaver.getInstance().getBoolean(IMAGES_CREATE_TAG_GUIDE_IS_SHOW, true)
    }

    // 老流程逻辑，废弃
    @Deprecated("老流程逻辑，废弃")
    @JvmStatic
    fun getLastSeeStickerTime(): Long {
        return CapaPreferenceUtils.getLong(
            LAST_SEE_STICKER_TIME, 0
        )
    }

    @JvmStatic
    fun getLastTimeLocationLatitude(): Float {
        // Both coordinates read 0.0f when nothing has been stored.
        return CapaPreferenceUtils.getFloat(LAST_TIME_LOCATION_LATITUDE, 0.0f)
    }

    @JvmStatic
    fun getLastTimeLocationLongitude(): Float {
        return CapaPreferenceUtils.getFloat(LAST_TIME_LOCATION_LONGITUDE, 0.0f)
    }

    @JvmStatic
    fun setRecordGuideShown(ifShow: Boolean) {
        ImageSaver.getInstance().putBoolean(IMAGES_RECORE_GUIDE_IS_SHOW, ifShow)
    }

    @JvmStatic
    fun setCreateTagGuideShown(ifShow: Boolean) {
        ImageSaver.getInstance().putBoolean(IMAGES_CREATE_TAG_GUIDE_IS_SHOW, ifShow)
    }

    // 老流程逻辑，废弃
    @Deprecated("老流程逻辑，废弃")
    @JvmStatic
    fun updateLastSeeStickerTime() {
        // The time is stored in microseconds, so a clock reading of 1,500 ms is saved as
        // 1,500,000.
        val timestampInMicroseconds = System.currentTimeMillis() * 1000
        CapaPreferenceUtils.putLong(LAST_SEE_STICKER_TIME, timestampInMicroseconds)
    }

    // ── Image text guide ──

    fun isImageTextGuideShown(): Boolean {
        return ImageSaver.getInstance().getBoolean(IMAGE_TEXT_GUIDE_IS_SHOW, false)
    }

    fun markImageTextGuideShown() {
        ImageSaver.getInstance().putBoolean(IMAGE_TEXT_GUIDE_IS_SHOW, true)
    }

}
