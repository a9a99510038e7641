/*
 * Same wiring as the crop builder but through property-style dependencies: build inflates the
 * volume layout, puts the view in a Module and gives the generated component an adapter whose
 * getters forward to the parent. The adapter's property names match VolumeController's lateinit
 * fields, so the host's postSession and bgmRepository become session and bgmRepo. The returned
 * VolumePresenter takes the view, a fresh controller and the component.
 */
package capa.music.volume.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import capa.music.editor.MusicEditor
import capa.music.editor.bgm.BgmRepository
import capa.session.CapaSession
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.components.music.linker.volume.VolumeView
import io.reactivex.subjects.PublishSubject

/**
 * Builds the music panel's volume tab (VolumeView with VolumeController) under the panel's host.
 */
class VolumeLinkerImpl(private val parent: ParentComponent) {

    /** What the host hands on. */
    interface ParentComponent {
        fun musicEditor(): MusicEditor
        fun postSession(): CapaSession
        fun bgmRepository(): BgmRepository
        fun editableVideo(): EditableVideo
        /**
         * VolumeController restores the volumes kept at opening when this emits CLOSE_CANCEL, and
         * on any emission keeps the current ones as the new restore point.
         */
        fun musicViewClickCancel(): PublishSubject<Int>
    }

    /** The host's parts, read on each inject. */
    interface Dependencies {
        val musicEditor: MusicEditor
        val session: CapaSession
        val bgmRepo: BgmRepository
        val editableVideo: EditableVideo
        val musicViewClickCancel: PublishSubject<Int>
    }

    interface Component : ControllerConsumer<VolumeController>

    /** The tab's own part: its view's presenter. */
    class Module(view: VolumeView) {
        /**
         * Built once with the Module, so the component sees one presenter for the view.
         */
        val controller = VolumeLayoutPresenter(view)
    }

    fun build(parentViewGroup: ViewGroup): VolumePresenter {
        val view = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.capa_volume_view, parentViewGroup, false) as VolumeView
        val component = VolumeControllerComponent.builder()
            .setModule(Module(view))
            .setDependencies(object : Dependencies {
                // Custom getters store nothing: each read calls the parent again.
                override val musicEditor get() = parent.musicEditor()
                override val session get() = parent.postSession()
                override val bgmRepo get() = parent.bgmRepository()
                override val editableVideo get() = parent.editableVideo()
                override val musicViewClickCancel get() = parent.musicViewClickCancel()
            })
            .build()
        return VolumePresenter(view, VolumeController(), component)
    }
}
