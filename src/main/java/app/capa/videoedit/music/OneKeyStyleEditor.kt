/*
 * Applies video templates and one-key styles to the timeline as themes. applyEditableVideo
 * remembers the video and applies its non-how-to template at once, with body configs in body-album
 * mode. It then copies the timeline resolution back onto the video and applies the one-key style,
 * whose theme load is queued on the worker. release clears the theme using the remembered video.
 */
package app.capa.videoedit.music

import app.capa.videoedit.EditResourceLoader
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoPaintBean
import com.lorvodex.capa.videotoolbox.editor.EditorActionExecutor
import com.lorvodex.library.videoedit.XavEditTimeline

class OneKeyStyleEditor(
    private val actionExecutor: EditorActionExecutor,
    private val timeline: XavEditTimeline
) : EditResourceLoader {
    /**
     * Set by applyEditableVideo and read only by release; null before the first apply, which makes
     * release a no-op.
     */
    private var currentVideo:EditableVideo? = null

    private fun applyOneKeyStyle(video: EditableVideo) {
        video.oneKeyGenerate?.let { oneKeyGenerate ->
            val musicVolume = video.backgroundMusic?.musicVolume ?: 0.5f
            video.videoVolume = musicVolume
            val resourceLocalPath = oneKeyGenerate.styleModel()?.resourceLocalPath
            // Theme and canvas ratio are set only when the style has a local resource path; the
            // volume change above happens regardless.
            if (resourceLocalPath != null) {
                loadResource(resourceLocalPath)
                // 一键风格使用固定的画布比例
                VideoPaintBean().let { bean ->
                    bean.ratio = 5
                    video.paintBean = bean
                }
            }
        }
    }

    override fun loadResource(resourcePath: String) {
        // Runs on the executor's worker, unlike the template theme in applyEditableVideo, which is
        // applied on the calling thread.
        actionExecutor.executeOnWorker {
            timeline.applyTheme(resourcePath)
        }
    }

    override fun release() {
        val oldTemplate = currentVideo?.videoTemplate
        if (oldTemplate != null && !oldTemplate.isHowToTemplate) {
            // Only a theme applied in applyEditableVideo is cleared, which mirrors the same non-how-to
            // check there.
            timeline.applyTheme("")
        }
    }

    override fun applyEditableVideo(editableVideo: EditableVideo) {
        currentVideo = editableVideo
        val template = editableVideo.videoTemplate
        if(template != null && !template.isHowToTemplate) {
            if(template.isBodyAlbumMode) {
                timeline.applyThemeWithConfigs(template.templateFolderWhenApplyTheme,
                    template.bodyConfigConvertToXavThemeConfig())
            } else
                timeline.applyTheme(template.templateFolderWhenApplyTheme)

            // Read after the theme call so the video stores the timeline's resolution as it stands
            // once the template is applied.
            editableVideo.videoWidth = timeline.resolution.width
            editableVideo.videoHeight = timeline.resolution.height
        }
        applyOneKeyStyle(editableVideo)
    }
}
