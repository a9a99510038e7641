package capa.music.crop.wave

import app.base.HostActivity
import app.capa.videoedit.DraftManager
import app.capa.videoedit.StickerPresenter
import app.caption.model.SubViewHidedEvent
import capa.session.CapaSession
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import io.reactivex.subjects.BehaviorSubject

/** The music crop's graph: its presenter, what its host hands on, and the component joining them. */
interface ExecutorProvider {

    /** The crop's own part: the presenter of its view. */
    interface Module {
        fun presenter(): MusicCropPresenter
    }

    /** The host's parts, read on each inject. */
    interface Dependencies {
        fun subViewHided(): BehaviorSubject<SubViewHidedEvent>
        fun audioEditor(): DraftManager
        fun videoPlayer(): StickerPresenter
        fun activity(): HostActivity
        fun editableVideo(): EditableVideo
        fun session(): CapaSession
    }

    interface SearchResultComponent : MusicCropBuilder.MusicCropComponent {
        fun injectMembers(controller: MusicCropController)
        override fun inject(controller: MusicCropController) = injectMembers(controller)
    }
}
