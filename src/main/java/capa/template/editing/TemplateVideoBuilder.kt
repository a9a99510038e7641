/*
 * Turns album items picked for a video template into an editable video and opens the video editor.
 * applyTemplate checks whether the template is ready offline. If it is not, it opens the template
 * progress screen. If it is, fillItemList pads the selection to the template's duration_json
 * count, and exportVideo runs a VideoProcessor over those items. On completion it builds an
 * EditableVideo, adds one slice per processed result through addSlices, and navigates to the
 * editor.
 */
package capa.template.editing

import app.capa.launcher.CapaNavigator
import capa.template.download.TemplateDownloader
import app.core.capa.editor.video.edit.tracking.statistics.EditStatistics
import capa.album.SelectItem
import capa.album.model.AlbumItem2
import app.core.capa.lib.template.export.process.VideoProcessor
import app.media.importer.ResolvedImage
import app.media.importer.ImportResult
import app.media.importer.VideoResult
import xy.utils.ext.hide
import app.base.HostActivity
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.top.ui.widgets.SaveProgressView
import java.lang.ref.SoftReference

class TemplateVideoBuilder {

    /**
     * Pairs each import result with the album item and duration at the same index. Results that
     * are neither images nor videos add no slice, but every later result still uses its own index
     * for lookups.
     */
    private fun addSlices(editableVideo: EditableVideo, resourceList: List<ImportResult>, itemList: List<AlbumItem2>, durationList: List<Double>) {
        val sliceList = arrayListOf<Slice>()
        resourceList.forEachIndexed { index, importResult ->
            when (importResult) {
                is ResolvedImage -> {
                    // Durations are taken as seconds and become milliseconds, so 2.5 becomes 2500;
                    // a missing entry falls back to 3000 ms.
                    val duration = durationList.getOrNull(index)?.let { (it * 1000).toLong() }
                    val slice = Slice.fromImage(importResult, duration ?: 3000L)
                    slice.cropParams = itemList.getOrNull(index)?.cropParams()
                    sliceList.add(slice)
                }
                is VideoResult -> {
                    val slice = Slice.fromVideo(importResult)
                    slice.cropParams = itemList.getOrNull(index)?.cropParams()
                    sliceList.add(slice)
                }
                else -> Unit
            }
        }
        // New slices go after any slices the video already holds, in processing order.
        editableVideo.sliceList.addAll(sliceList)
    }

    fun applyTemplate(activity: HostActivity, videoTemplate: VideoTemplate?, itemCollection: SelectItem, saveProgressView: SaveProgressView) {
        // A null template throws here instead of reaching either branch.
        if (TemplateDownloader.isReadyOffline(videoTemplate!!)) {
            val list = fillItemList(videoTemplate.duration_json.size, itemCollection.selectedItems)
            if (list != null) {
                exportVideo(activity, list, videoTemplate, saveProgressView)
            }
        } else {
            // The selection is handed on unchanged; padding happens only on the offline-ready
            // path.
            CapaNavigator.openTemplateProgress(activity, videoTemplate, itemCollection)
        }
    }

    /**
     * 如果选中资源文件少于模板配置文件，需要重复资源文件数量，使适用于当前模板配置文件数量
     */
    fun fillItemList(configListSize: Int, curSelectItemList: List<AlbumItem2>): List<AlbumItem2>? {
        // Only the size of this list matters; its values are never read.
        val duplicateIndexList = arrayListOf<Int>()
        val curAlbumItemList = curSelectItemList.toMutableList()
        // A zero or negative count adds nothing, and a longer selection is returned whole, not
        // trimmed.
        val needAddCount = configListSize - curSelectItemList.size
        for (i in 0 until needAddCount) {
            duplicateIndexList.add(curSelectItemList.size + i)
        }
        // Copies are taken round-robin: with A and B selected and a target of 5, the result is A,
        // B, A', B', A'. An empty selection adds nothing.
        var n = 0
        duplicateIndexList.forEach {
            curSelectItemList.getOrNull(n)?.duplicate()?.let { curAlbumItemList.add(it) }
            n++
            if (n == curSelectItemList.size) {
                n = 0
            }
        }
        return curAlbumItemList
    }

    fun exportVideo(activity: HostActivity, fileList: List<AlbumItem2>, videoTemplate: VideoTemplate?, createVideoProgress: SaveProgressView, closeCurrentPage: Boolean = false) {
        // Cancelling is turned off for the length of the export.
        createVideoProgress.canCancel = false
        VideoProcessor(progressViewRef = SoftReference(createVideoProgress), onComplete = { outputs: List<ImportResult>, imagesTookMs: Long, videosTookMs: Long ->
            createVideoProgress.hide()
            val models = emptyList<CapaVideoModel>()
            val video = EditableVideo.create("album", *models.toTypedArray())
            if (!activity.isDestroyed) {
                videoTemplate?.apply {
                    // Slice durations come from the template fragments, matched to outputs by
                    // index.
                    addSlices(video, outputs, fileList, fragments.map { it.duration })
                    video.videoTemplate = this
                    CapaNavigator.openVideoEdit(activity, video)
                    EditStatistics.trackExportDone()
                    // The calling page closes only when asked, after the editor has been opened.
                    if (closeCurrentPage) {
                        activity.finish()
                    }
                }
            }
        }).process(fileList)
    }

}
