/*
 * Keeps the capture page's state in one mutable object: the camera type, the clips recorded in
 * order, the chosen ratios, flash, filter, beauty and prop, and the script and live flags. Clips
 * are appended, or removed by index, and their summed durations give the recorded length. Any clip
 * in the list switches the bottom bar to its next-step role. The ratio and flash setters wrap
 * their input with a remainder, so a caller can step a value by passing the current one plus one.
 */
package lib.core.media.capture.page.camera.config

import app.bgm.BeautyEditManager
import app.capa.model.Prop
import capa.filter.bean.FilterEntity
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.video.entity.VideoScriptBean

/** Camera types as the entrance names them (camera_type): 1 takes photos, 0 and 2 record clips. */
fun isPhotoMode(cameraMode: Int) = cameraMode == 1

/**
 * A mode outside 0, 1 and 2 is neither photo nor video, so both checks return false for it.
 */
fun isVideoMode(cameraMode: Int) = cameraMode == 0 || cameraMode == 2

/** What the capture page holds: the mode, ratios, flash, beauty and filter, and the clips recorded so far. */
class CaptureConfigModel(private var cameraMode: Int, private val maxRecordDuration: Float = 15f) {

    /** The props' own settings; a prop with a filter keeps the controls hidden. */
    class PropsConfig(var filter: FilterEntity? = null) {
        fun hasFilter() = filter != null
    }

    /**
     * Recorded clips in recording order. They are exposed only as a List, so changes from outside
     * go through addVideoModel and removeVideoModel.
     */
    private val videoModels = mutableListOf<CapaVideoModel>()
    private val propsConfig = PropsConfig()
    private var photoRatio = 0
    private var videoRatio = 0
    private var flashMode = 0
    private var cameraSwitched = false
    private var filterName = ""
    private var filterStrength = 1f
    private var beautyLevel = 0
    private var beautyEditManager: BeautyEditManager? = null
    private var currentProp: Prop? = null
    private var currentFilter: FilterEntity? = null
    private var videoScript: VideoScriptBean? = null
    private var nextStepClicked = false
    private var liveStatus = 0
    var permissionGranted = true
    private var livePermissionGranted = false
    private var liveMode = 0
    private var scriptPreviewHidden = false

    fun getCameraMode() = cameraMode
    fun setCameraMode(mode: Int) { cameraMode = mode }
    fun getVideoModels(): List<CapaVideoModel> = videoModels
    fun addVideoModel(model: CapaVideoModel) { videoModels.add(model) }
    /**
     * Returns the removed clip. An index outside the list throws IndexOutOfBoundsException.
     */
    fun removeVideoModel(index: Int) = videoModels.removeAt(index)
    fun getMaxRecordDuration() = maxRecordDuration
    /**
     * Sums in Double, then narrows to Float. With no clips the result is 0, and clips of 3.5 and 4
     * give 7.5.
     */
    fun getRecordedDuration() = videoModels.sumOf { it.videoDuration.toDouble() }.toFloat()
    fun setFilterName(name: String) { filterName = name }
    fun setFilterStrength(strength: Float) { filterStrength = strength }
    fun setBeautyLevel(level: Int) { beautyLevel = level }
    fun setBeautyEditManager(manager: BeautyEditManager?) { beautyEditManager = manager }
    fun getBeautyEditManager() = beautyEditManager
    fun getCurrentProp() = currentProp
    fun getCurrentFilter() = currentFilter
    fun getPropsConfig() = propsConfig
    /** Once a clip is recorded, the bottom bar's button is "next step". */
    fun isNextStepMode() = videoModels.isNotEmpty()
    fun setNextStepClicked(clicked: Boolean) { nextStepClicked = clicked }
    fun isNextStepClicked() = nextStepClicked
    fun setVideoScript(script: VideoScriptBean?) { videoScript = script }
    fun getVideoScript() = videoScript
    fun getPhotoRatio() = photoRatio
    /**
     * For non-negative input the remainder keeps the ratio in 0..2, so stepping from 2 to 3 stores
     * 0. A negative input keeps its sign, so -1 stays -1.
     */
    fun setPhotoRatio(ratio: Int) { photoRatio = ratio % 3 }
    fun getVideoRatio() = videoRatio
    fun setVideoRatio(ratio: Int) { videoRatio = ratio % 3 }
    fun getFlashMode() = flashMode
    /**
     * Wraps between 0 and 1, so setFlashMode(getFlashMode() + 1) toggles 0 → 1 → 0.
     */
    fun setFlashMode(mode: Int) { flashMode = mode % 2 }
    fun setCameraSwitched(switched: Boolean) { cameraSwitched = switched }
    fun hasPermission() = permissionGranted
    fun isLivePermissionGranted() = livePermissionGranted
    fun setLiveStatus(status: Int) { liveStatus = status }
    fun getLiveMode() = liveMode
    fun isScriptPreviewHidden() = scriptPreviewHidden
}
