/*
 * Builds a ready-to-use video editor for an editable video. `create` first runs SDK setup: the
 * shared initializer, then a maximum edit resolution of 4096. It then calls `createInternal`,
 * which creates a timeline sized to the video and starts a dedicated handler thread. It wraps
 * these with the shared wrapper instance in a `VideoEditor`, initializing it before returning.
 */
package app.capa.videoedit.music

import android.content.Context
import android.os.Handler
import app.capa.commons2.CapaLog
import app.capa.videoedit.EditProxy
import app.capa.videoedit.VideoEditInitializer
import app.util.thread.ThreadUtils
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.videotoolbox.editor.internal.VideoEditor
import com.lorvodex.library.videoedit.XavEditSettings
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.XavEditWrapper

internal object VideoEditorFactory : EditProxy.EditorCreator {
    private const val TAG = "VideoEditorFactory"

    /**
     * Setup runs before `createInternal`, so the resolution limit is already set when the timeline
     * is created.
     */
    override fun create(context: Context, editableVideo: EditableVideo): EditProxy {
        initSdk(context)
        return createInternal(editableVideo)
    }

    private fun createInternal(editableVideo: EditableVideo): VideoEditor {
        CapaLog.logInfo(TAG, "createInternal: start........${editableVideo.entrance}, width: ${editableVideo.videoWidth}, height: ${editableVideo.videoHeight}")
        // Both dimensions are used only if both are positive; otherwise both fall back to 1280, so
        // a 1920x0 video gets a 1280x1280 timeline.
        val editWidth = if (editableVideo.videoWidth > 0 && editableVideo.videoHeight > 0) {
            editableVideo.videoWidth
        } else {
            // 宽高无效时使用默认尺寸
            1280
        }
        val editHeight = if (editableVideo.videoWidth > 0 && editableVideo.videoHeight > 0) {
            editableVideo.videoHeight
        } else {
            // 宽高无效时使用默认尺寸
            1280
        }
        val timeline = XavEditTimeline.createTimelineWithRes(editWidth, editHeight)
        // This logs true when timeline creation returned null; the timeline is still passed on
        // unchecked.
        CapaLog.logInfo(TAG, "createInternal: timeline is ${timeline == null}")
        // 创建一个单独的线程
        val thread = ThreadUtils.newHandlerThread("veditor")
        // The thread must be started before its looper is read. Each call starts a new thread that
        // this code never stops.
        thread.start()
        val handler = Handler(thread.looper)
        val wrapper = XavEditWrapper.getInstance()
        val videoEditor = VideoEditor(timeline, wrapper, handler, editableVideo)
        // 初始化
        videoEditor.initialize()
        return videoEditor
    }

    private fun initSdk(context: Context) {
        VideoEditInitializer.getInstance().initIfNeeded(context, true)
        XavEditSettings.setCustomSetting(
            XavEditSettings.SettingKeys.MaxEditResolution, 4096L
        )
    }
}
