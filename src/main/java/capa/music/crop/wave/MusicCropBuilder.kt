/*
 * Wires the crop without a view builder base. build inflates the crop layout itself, makes one
 * presenter and gives the generated component two anonymous adapters: a module returning that
 * presenter, and dependencies forwarding each call to the parent. The router then gets the view, a
 * fresh MusicCropController and the component; the six dependency methods mirror the controller's
 * six lateinit fields.
 */
package capa.music.crop.wave

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.videoedit.DraftManager
import app.capa.videoedit.StickerPresenter
import app.caption.model.SubViewHidedEvent
import app.core.controller.ControllerConsumer
import capa.session.CapaSession
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.music.crop.MusicCropView
import io.reactivex.subjects.BehaviorSubject

/**
 * Builds the crop of the video's music (MusicCropView with MusicCropController) under the music
 * panel's host ([ParentComponent]: app.music.linker.bgm.BgmLayoutBuilder).
 */
class MusicCropBuilder(private val parent: ParentComponent) {

    /** What the host hands on: the editor's audio, player, video and session. */
    interface ParentComponent {
        fun subViewHided(): BehaviorSubject<SubViewHidedEvent>
        fun audioEditor(): DraftManager
        fun videoPlayer(): StickerPresenter
        fun activity(): HostActivity
        fun editableVideo(): EditableVideo
        fun postSession(): CapaSession
    }

    interface MusicCropComponent : ControllerConsumer<MusicCropController>

    fun build(parentViewGroup: ViewGroup): MusicCropRouter {
        val view = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.capa_music_crop_view, parentViewGroup, false) as MusicCropView
        /**
         * Made once outside the module, so every presenter() call returns this same instance,
         * unlike GoNextModule.
         */
        val presenter = MusicCropPresenter(view)
        /**
         * Fully qualified because the nested MusicCropComponent interface would shadow the
         * generated component's name here.
         */
        val component = capa.music.crop.wave.MusicCropComponent.builder()
            .setModule(object : ExecutorProvider.Module {
                override fun presenter() = presenter
            })
            .setDependency(object : ExecutorProvider.Dependencies {
                // Each forwarder asks the parent on every call, so nothing is read at build time.
                override fun subViewHided() = parent.subViewHided()
                override fun audioEditor() = parent.audioEditor()
                override fun videoPlayer() = parent.videoPlayer()
                override fun activity() = parent.activity()
                override fun editableVideo() = parent.editableVideo()
                // The one renamed dependency: the host's postSession becomes session.
                override fun session() = parent.postSession()
            })
            .build()
        return MusicCropRouter(view, MusicCropController(), component)
    }
}
