/*
 * Keeps the camera screen's saved settings in CapaPreferenceUtils under fixed string keys, with a
 * getter and a setter per setting; each getter returns its own default when nothing is stored. A
 * few settings are linked: saving a filter index also raises the last-used-filter flag, saving a
 * beauty level also saves whether beauty is on, and the first read of the camera index resets that
 * index once. Guide prompts store 0 while pending and 1 once done. Music guides and per-filter
 * strengths build their keys by appending an index.
 */
package capa.camera.mode

import android.content.Context
import app.capa.commons.CapaPreferenceUtils

object CameraPreferences {
    private const val KEY_FACE_BEAUTY_MODE = "key_face_beauty_mode"
    private const val KEY_FACE_BEAUTY_LEVEL = "key_face_beauty_level"

    private const val KEY_FILTER_EFFECTS_INDEX = "key_filter_effects_index"
    private const val KEY_HAS_LAST_USE_FILTER = "key_has_last_use_filter"
    private const val KEY_CAMERA_INIT_FILTER_INDEX = "key_camera_init_filter_index"
    private const val KEY_FILTER_EFFECTS_STRENGTH = "key_filter_effects_strength"

    private const val KEY_TAKE_PHOTO_RATIO = "key_take_photo_ratio"
    private const val KEY_CAMERA_INDEX = "key_camera_index"

    private const val KEY_CAMERA_TYPE = "key_camera_type"
    private const val KEY_VIDEO_SLICE_MODE = "key_video_slice_mode_v2"
    private const val KEY_VIDEO_SLICE_NUM = "key_video_slice_num"
    private const val KEY_VIDEO_SLICE_TOTAL_TIME = "key_video_slice_total_time"

    private const val KEY_RECORD_VIDEO_RATIO = "key_record_video_ratio_v2"
    private const val KEY_CAMERA_SLICE_GUIDE = "key_camera_slice_guide"
    private const val KEY_CAMERA_SWITCH_VIDEO_ORDER = "key_camera_switch_video_order"
    private const val KEY_CAMERA_GO_ON_RECORD = "key_camera_go_on_record"
    private const val KEY_CAMERA_PREVIEW_VIDEO = "key_camera_preview_video"
    private const val KEY_SWITCH_VIDEO_RATIO = "key_switch_video_ratio"
    private const val KEY_HAS_SET_CAMERA = "has_set_camera"

    @Deprecated("")
    fun setCameraType(context: Context, type: Int) {
        CapaPreferenceUtils.putInt(KEY_CAMERA_TYPE, type)
    }

    fun getCameraType(): Int {
        return CapaPreferenceUtils.getInt(KEY_CAMERA_TYPE, 0)
    }

    fun setSliceMode(value: Int) {
        CapaPreferenceUtils.putInt(KEY_VIDEO_SLICE_MODE, value)
    }

    fun getSliceMode(): Int {
        return CapaPreferenceUtils.getInt(KEY_VIDEO_SLICE_MODE, 0)
    }

    fun setSliceNum(value: Int) {
        CapaPreferenceUtils.putInt(KEY_VIDEO_SLICE_NUM, value)
    }

    fun getSliceNum(): Int {
        // Until a value is saved, three slices are reported.
        return CapaPreferenceUtils.getInt(KEY_VIDEO_SLICE_NUM, 3)
    }

    fun setSliceTotalTime(value: Int) {
        CapaPreferenceUtils.putInt(KEY_VIDEO_SLICE_TOTAL_TIME, value)
    }

    fun getSliceTotalTime(): Int {
        // Defaults to 10 until setSliceTotalTime stores a value.
        return CapaPreferenceUtils.getInt(KEY_VIDEO_SLICE_TOTAL_TIME, 10)
    }

    fun setFilterEffectsIndex(context: Context, value: Int) {
        // Every save of an index also sets KEY_HAS_LAST_USE_FILTER, and nothing here clears it, so
        // hasLastUseFilter stays true from then on.
        CapaPreferenceUtils.putInt(KEY_FILTER_EFFECTS_INDEX, value)
        //设置成有上一次滤镜
        CapaPreferenceUtils.putBoolean(KEY_HAS_LAST_USE_FILTER, true)
    }

    fun getFilterEffectsIndex(): Int {
        // Returns 1 until an index is first saved; hasLastUseFilter tells a stored 1 apart from
        // this default.
        return CapaPreferenceUtils.getInt(KEY_FILTER_EFFECTS_INDEX, 1)
    }

    fun setFilterEffectsStrength(value: Float) {
        return CapaPreferenceUtils.putFloat(KEY_FILTER_EFFECTS_STRENGTH, value)
    }

    fun setFilterEffectsStrengthAt(index: Int, value: Float) {
        // The per-filter key is the base key with the index appended, so index 4 gives
        // key_filter_effects_strength4; it cannot clash with the global strength key, which has no
        // suffix.
        return CapaPreferenceUtils.putFloat(KEY_FILTER_EFFECTS_STRENGTH + index, value)
    }

    fun getFilterEffectsStrengthAt(index: Int): Float {
        // A missing per-filter value reads as -1f, unlike the global strength's 1f, so callers can
        // tell an unsaved index from a saved one as long as -1f is never stored.
        return CapaPreferenceUtils.getFloat(KEY_FILTER_EFFECTS_STRENGTH + index, -1f)
    }

    fun getFilterEffectsStrength(): Float {
        return CapaPreferenceUtils.getFloat(KEY_FILTER_EFFECTS_STRENGTH, 1f)
    }

    fun setFaceBeauty(level: Int) {
        // The on/off flag follows the level: level 0 stores false, and any other level, such as 3,
        // stores true alongside it.
        CapaPreferenceUtils.putBoolean(KEY_FACE_BEAUTY_MODE, level != 0)
        CapaPreferenceUtils.putInt(KEY_FACE_BEAUTY_LEVEL, level)
    }

    fun getFaceBeautyLevel(): Int {
        return CapaPreferenceUtils.getInt(KEY_FACE_BEAUTY_LEVEL, 2)
    }

    fun isFaceBeautyMode(): Boolean {
        // Defaults to true, which matches the default level 2 being non-zero.
        return CapaPreferenceUtils.getBoolean(KEY_FACE_BEAUTY_MODE, true)
    }

    fun setTakePhotoRatio(value: Int) {
        CapaPreferenceUtils.putInt(KEY_TAKE_PHOTO_RATIO, value)
    }

    fun getTakePhotoRatio(): Int {
        return CapaPreferenceUtils.getInt(KEY_TAKE_PHOTO_RATIO, 1)
    }

    fun setCameraIndex(index: Int) {
        CapaPreferenceUtils.putInt(KEY_CAMERA_INDEX, index)
    }

    fun getCameraIndex(): Int {
        // On the first read, while KEY_HAS_SET_CAMERA is not yet true, the stored index is
        // overwritten with 0 and the flag is set. An index saved by setCameraIndex before that
        // read is replaced, and 0 is returned; later reads return what was stored.
        if (!CapaPreferenceUtils.getBoolean(KEY_HAS_SET_CAMERA, false)) {
            //第一次进入，摄像头索引设为0
            CapaPreferenceUtils.putInt(KEY_CAMERA_INDEX, 0)
            CapaPreferenceUtils.putBoolean(KEY_HAS_SET_CAMERA, true)
        }
        // The fallback 1 applies only if the index key is missing while the flag is already set.
        return CapaPreferenceUtils.getInt(KEY_CAMERA_INDEX, 1)
    }

    fun setRecordVideoRatio(value: Int) {
        CapaPreferenceUtils.putInt(KEY_RECORD_VIDEO_RATIO, value)
    }

    //第一次进入没有初始化过值，所以用-1标识，-1表示未初始化
    fun getRecordVideoRatio(): Int {
        return CapaPreferenceUtils.getInt(KEY_RECORD_VIDEO_RATIO, -1)
    }

    // 是否需要显示引导
    fun isSliceGuideNeeded(): Boolean {
        // Guide state is an int rather than a boolean: 0 or absent means still needed, and
        // setSliceGuideDone writes 1. The go-on-record, preview and ratio-switch guides below use
        // the same 0/1 scheme.
        return CapaPreferenceUtils.getInt(KEY_CAMERA_SLICE_GUIDE, 0) == 0
    }

    fun setSliceGuideDone() {
        CapaPreferenceUtils.putInt(KEY_CAMERA_SLICE_GUIDE, 1)
    }

    fun setSwitchVideoOrder(order: Int) {
        CapaPreferenceUtils.putInt(KEY_CAMERA_SWITCH_VIDEO_ORDER, order)
    }

    fun getSwitchVideoOrder(): Int {
        // Defaults to 0 when no order has been saved.
        return CapaPreferenceUtils.getInt(KEY_CAMERA_SWITCH_VIDEO_ORDER, 0)
    }

    //需要引导继续录制
    fun isGoOnRecordPending(): Boolean {
        return CapaPreferenceUtils.getInt(KEY_CAMERA_GO_ON_RECORD, 0) == 0
    }

    fun setGoOnRecordDone() {
        CapaPreferenceUtils.putInt(KEY_CAMERA_GO_ON_RECORD, 1)
    }

    //需要引导预览
    fun isPreviewVideoPending(): Boolean {
        return CapaPreferenceUtils.getInt(KEY_CAMERA_PREVIEW_VIDEO, 0) == 0
    }

    fun setPreviewVideoDone() {
        CapaPreferenceUtils.putInt(KEY_CAMERA_PREVIEW_VIDEO, 1)
    }

    //需要引导切换画幅
    fun isSwitchVideoRatioPending(): Boolean {
        return CapaPreferenceUtils.getInt(KEY_SWITCH_VIDEO_RATIO, 0) == 0
    }

    fun setSwitchVideoRatioDone() {
        CapaPreferenceUtils.putInt(KEY_SWITCH_VIDEO_RATIO, 1)
    }

    fun setMusicGuideShown(index: Int) {
        CapaPreferenceUtils.putBoolean(getMusicGuideKey(index), true)
    }

    fun isMusicGuideShown(index: Int): Boolean {
        return CapaPreferenceUtils.getBoolean(getMusicGuideKey(index), false)
    }

    private fun getMusicGuideKey(index: Int): String {
        // Each index gets its own flag key, so index 2 maps to pref_music_guide2 and each guide is
        // tracked separately; unlike the other keys, this one has no key_ prefix.
        return "pref_music_guide$index"
    }

    fun hasLastUseFilter() = CapaPreferenceUtils.getBoolean(KEY_HAS_LAST_USE_FILTER, false)

}
