package lib.core.media.capture.page.camera

import app.bgm.BeautyEditManager
import app.capa.model.Prop
import capa.filter.bean.FilterEntity
import com.lorvodex.android.avfoundation.entity.FilterModel

/** What the capture page's controls ask the page to do. */
interface CaptureAction {

    interface Callback {
        /** The take button: a photo in photo mode, start or stop a clip in video mode. */
        fun onCaptureClick(isPressed: Boolean)
        fun deleteVideoClip(index: Int, fromPreview: Boolean)
        fun onFilterChanged(filter: FilterEntity?, orientation: Int, showFilterTip: Boolean)
        fun onBeautyChanged(beautyLevel: Int, manager: BeautyEditManager?)
        fun onBeautyClick()
        fun onPropUsed(prop: Prop?)
        fun onPropWindowPresent(isPresent: Boolean)
        fun onCloseClick()
        fun onRatioClick(onChanged: () -> Unit)
        fun onFlashClick()
        fun onSwitchCameraClick()
        fun onRatioChanged(videoRatio: Int, photoRatio: Int, applyAnimator: Boolean)
        fun onMaskHeightChanged(height: Int)
        fun onBeautyValuesChanged(values: FloatArray)
        fun onBeautyMapChanged(values: Map<String, Float>)
        fun onLiveFilterChanged(filter: FilterModel)
        fun onLiveStateChanged(state: Int)
        fun onStartLive()
        fun provideLiveContext(): Any?
    }
}
