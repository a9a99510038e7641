/*
 * Assembles the video editor's music panel host. build inflates the panel layout and creates the
 * generated Dagger component from a module that wraps the inflated view and from the editor's
 * dependency. It returns a linker that joins the view, a new controller and the component. The
 * dependency lists what the editor must supply. The component re-exposes part of it and adds
 * injection, and it extends the parent-component interfaces of the music, volume and crop builders
 * so those child panels can be built from it.
 */
package app.music.linker.bgm

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.bgm.injection.BgmModule
import app.caption.model.EntranceClickEvent
import app.caption.model.SubViewHidedEvent
import app.core.controller.ControllerConsumer
import capa.music.editor.MusicEditor
import capa.music.editor.bgm.BgmRepository
import capa.music.crop.wave.MusicCropBuilder
import capa.music.volume.ui.VolumeLinkerImpl
import app.capa.videoedit.DraftManager
import app.capa.videoedit.StickerPresenter
import com.example.capa.v2.feature.entrance.event.CropViewEvent
import capa.session.CapaSession
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.components.music.linker.BgmLayoutView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Builds the music panel's host (BgmLayoutView with BgmLayoutController): its music and volume
 * tabs over one content layout, with cancel and save.
 */
class BgmLayoutBuilder(private val dependency: BgmLayoutDependency) {

    /** What the editor hands the host: its video, session, music and event channels. */
    interface BgmLayoutDependency {
        fun entranceClicks(): BehaviorSubject<EntranceClickEvent>
        /**
         * BgmLayoutController emits CLOSE_SAVE or CLOSE_CANCEL on this subject when the host
         * closes.
         */
        fun musicViewClickCancel(): PublishSubject<Int>
        fun postSession(): CapaSession
        fun editableVideo(): EditableVideo
        fun tag(): String?
        fun bgmRepository(): BgmRepository
        fun musicEditor(): MusicEditor
        fun subViewHided(): BehaviorSubject<SubViewHidedEvent>
        fun activity(): HostActivity
        fun audioEditor(): DraftManager
        fun videoPlayer(): StickerPresenter
        fun cropViewClicked(): BehaviorSubject<CropViewEvent>
    }

    /** The host's component: injects its controller and hands the tabs' panels what they need. */
    interface BgmLayoutComponent : ControllerConsumer<BgmLayoutController>, BgmModule.ParentComponent,
        VolumeLinkerImpl.ParentComponent, MusicCropBuilder.ParentComponent {
        fun entranceClicks(): BehaviorSubject<EntranceClickEvent>
        fun musicViewClickCancelSubject(): PublishSubject<Int>
        fun injectMembers(controller: BgmLayoutController)
        /**
         * Fulfils ControllerConsumer's inject by delegating to the generated members-injection
         * method.
         */
        override fun inject(controller: BgmLayoutController) = injectMembers(controller)
    }

    /**
     * Supplies the holder that wraps the inflated view.
     */
    class BgmLayoutModule(private val view: BgmLayoutView) {
        fun bgmSession() = BgmLayoutHolder(view)
    }

    fun build(parentViewGroup: ViewGroup): BgmLayoutLinker {
        val view = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.capa_bgm_layout, parentViewGroup, false) as BgmLayoutView
        val component = DaggerBgmLayoutComponent.builder()
            .module(BgmLayoutModule(view))
            .dependency(dependency)
            .build()
        // The controller's lateinit fields are set only through the component's inject, which must
        // run before onAttach reads postSession.
        return BgmLayoutLinker(view, BgmLayoutController(), component)
    }
}
