package capa.timecrop.component

import app.base.HostActivity
import app.capa.videoedit.DraftManager
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
import capa.session.CapaSession
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import video.thumbnail.ThumbnailRetriever

/**
 * What the time-crop screen gets from its host: the session's video, its editor's parts and the
 * player over them.
 */
interface CropVideoTimeDependency {
    fun getActivity(): HostActivity
    fun getTimelineEditor(): TimelineEditor
    fun getThumbnailRetriever(): ThumbnailRetriever
    fun getEditableVideo(): EditableVideo
    fun getDraftManager(): DraftManager
    fun getPresenter(): ThumbnailRetriever
    fun getTextEditDataSource(): TextEditDataSource
    fun getSession(): CapaSession
    fun getShowPlayBtn(): io.reactivex.subjects.PublishSubject<Boolean>
    fun getVideoState(): VideoState
    fun getStickerPresenter(): StickerPresenter
}
