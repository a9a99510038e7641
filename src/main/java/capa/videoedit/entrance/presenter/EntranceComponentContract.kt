/*
 * Assembles the entrance bar. createView inflates its layout, and build wraps the view in an
 * EntranceModule that makes the view-side EntrancePresenter2. build joins that with the
 * dependencies in a DaggerEntranceComponent and returns an EntrancePresenter holding the view, a
 * new EntranceController and the component. The dependencies' eight getters match the controller's
 * eight lateinit fields.
 */
package capa.videoedit.entrance.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.bgm.MusicBean
import app.caption.model.EntranceClickEvent
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import capa.music.editor.MusicEditor
import capa.music.editor.bgm.BgmRepository
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.entrance.EntranceView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Builds the video editor's entrance bar (the tools that open every other panel): inflates it,
 * creates its controller and fills it through DaggerEntranceComponent from the editor's parts.
 */
class EntranceComponentContract(dependency: EntranceComponentDependencies) :
    ViewBuilder<EntranceView, EntrancePresenter, EntranceComponentContract.EntranceComponentDependencies>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): EntranceView {
        // attachToRoot false keeps the view out of the parent. A layout root that is not an
        // EntranceView throws ClassCastException.
        return inflater.inflate(R.layout.capa_video_edit_entrance, parentViewGroup, false) as EntranceView
    }

    fun build(parentViewGroup: ViewGroup): EntrancePresenter {
        val view = inflate2(parentViewGroup)
        val component = DaggerEntranceComponent.builder()
            .setModule(EntranceModule(view))
            .setDependencies(dependency)
            .build()
        return EntrancePresenter(view, EntranceController(), component)
    }

    interface Component : ControllerConsumer<EntranceController>

    class EntranceModule(private val view: EntranceView) {
        fun provideContext(): EntrancePresenter2 = EntrancePresenter2(view)
    }

    interface EntranceComponentDependencies {
        /**
         * A BehaviorSubject replays its last tap to each new subscriber. The PublishSubjects below
         * pass on only what comes after subscribing.
         */
        fun entranceViewClicked(): BehaviorSubject<EntranceClickEvent>
        fun editableVideo(): EditableVideo
        fun activity(): HostActivity
        fun bgmRepo(): BgmRepository
        fun musicEditor(): MusicEditor
        fun showCaptureMusicTip(): PublishSubject<MusicBean>
        fun loadingCaptureMusicTip(): PublishSubject<Boolean>
        fun tipPlayMusic(): PublishSubject<MusicBean>
    }
}
