/*
 * Links a page view to one EditableVideo: it sends the first slice's cover to the view, reads the
 * duration from a lazily built editor, and finds when the first title finishes animating in.
 * applyVideoInfo writes a new video model into the current session, notifies the processing
 * manager with the session id, then passes the session's own slice list to the repository.
 */
package app.videoedit.presenter

import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import capa.editor.process.VideoEditor2
import capa.session.CapaSessionManager
import capa.login.switchmap.VideoProcessingManager
import capa.audio.publish.VideoEditorRepository
import app.capa.videoedit.editor.CapaModelConverter
import app.capa.text.input.PasterTextHelper
import app.capa.text.input.StyleRegistry
import com.google.common.collect.ImmutableList

class VideoEditPresenter(private val pageView: VideoPageView, val editableVideo: EditableVideo) {

    /**
     * Built on first use, so the editor is only created once editorDuration is called.
     */
    private val videoEditor: VideoEditor2 by lazy { VideoEditor2.create(editableVideo) }


    private fun updateCover(videoFile: String) {
        // Assumes sliceList has at least one slice; index 0 throws on an empty list.
        pageView.updateVideoCover(videoFile, editableVideo.sliceList[0].videoCoverPath)
    }


    fun refreshCover() {
        updateCover(editableVideo.sliceList[0].videoSource.videoPath)
    }

    fun editorDuration(): Long = videoEditor.player().duration().toLong()

    // Earliest title start plus its style's animation time; 0 when it lies past the video's end
    fun titleStartTime(): Long {

            return (editableVideo.pasterModelList.filterIsInstance<CapaVideoTextModel>()
                    .filter { it.isVideoTitleType }
                    .map {
                        // Unanimated titles add 0. Phased styles add start, middle and end
                        // durations, e.g. 200+400+300 = 900 ms when only the middle has no entry.
                        // Other animated styles add one duration, defaulting to 400.
                        val calculateTime = if (PasterTextHelper.hasAnimation(it)) {
                            var totalAlpha = 0
                            if (!PasterTextHelper.hasPhasedAnimation(it.styleId)) {
                                totalAlpha = StyleRegistry.durations()
                                        .getOrElse(it.styleId) { 400 }
                            } else {
                                totalAlpha = StyleRegistry.startDurations()
                                        .getOrElse(it.styleId) { 0 }
                                totalAlpha += StyleRegistry.middleDurations()
                                        .getOrElse(it.styleId) { 400 }
                                totalAlpha += StyleRegistry.endDurations()
                                        .getOrElse(it.styleId) { 400 }
                            }
                            totalAlpha
                        } else {
                            0
                        }
                        // A title at 1000 ms with that phased style gives 1000+900+10 = 1910. The
                        // smallest value wins, and with no titles the result is 0.
                        it.startTime + calculateTime + 10
                    }.min() ?: 0L).takeIf { total ->
                        total <= editableVideo.totalDurationMs
                    } ?: 0L
    }

    fun applyVideoInfo(video: String, cover: String) {
        val session = CapaSessionManager.getCurrentSession().also {
            it.postModel.videoInfo = CapaModelConverter.createVideoModel(editableVideo, video, cover)
            it.postModel.videoInfo?.clientEncode = false
        }
        // Called only after videoInfo has been replaced and clientEncode cleared.
        VideoProcessingManager.onVideoInfoChanged(session.sessionId)
        session.apply {
            if (postModel.editableVideo?.sliceList != null) {
                // Reads the slices from the session's post model, not from this presenter's
                // editableVideo. It copies them into an ImmutableList and passes the first slice's
                // originTrueVideoPath, or an empty string when that is null.
                VideoEditorRepository.instance().updateSlices(ImmutableList.copyOf(postModel.editableVideo?.sliceList), postModel.editableVideo?.sliceList?.get(0)?.originTrueVideoPath ?: "")
            }
        }
    }

}
