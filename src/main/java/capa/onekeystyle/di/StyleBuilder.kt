package capa.onekeystyle.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.videoedit.DraftManager
import app.capa.videoedit.EditResourceLoader
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.di.VideoEditController
import app.caption.model.SubViewHidedEvent
import app.core.controller.ControllerConsumer
import capa.music.editor.bgm.BgmRepository
import capa.session.CapaSession
import capa.videoedit.onekeystyle.data.StyleRepository
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.StyleView
import dagger.MembersInjector
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Builds the video editor's style panel (StyleView from capa_video_edit_style_view) with its
 * controller, filled through StyleComponent from the panel's own parts ([StateModule]) and the
 * editor's ([StyleModule]).
 */
class StyleBuilder(private val dependency: StyleModule) {

    fun build(parentViewGroup: ViewGroup): StylePresenter {
        val view = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.capa_video_edit_style_view, parentViewGroup, false) as StyleView
        val component = StyleComponent.builder()
            .setStateModule(StateModule(view))
            .setStyleModule(dependency)
            .build()
        return StylePresenter(view, StyleController(), component)
    }

    /** The panel's own parts: the styles' list adapter, the view's holder and the styles' source. */
    class StateModule(view: StyleView) {
        private val adapter = MultiTypeAdapter()
        private val holder = StyleViewHolder(view, adapter)
        fun adapter(): MultiTypeAdapter = adapter
        fun holder(): StyleViewHolder = holder
        fun styleRepository(): StyleRepository = StyleRepository()
    }

    /** The editor's parts the panel works on. */
    interface StyleModule {
        fun activity(): HostActivity
        fun audioEditor(): DraftManager
        fun templateEditor(): EditResourceLoader
        fun videoPlayer(): StickerPresenter
        fun session(): CapaSession
        fun editableVideo(): EditableVideo
        fun bgmRepo(): BgmRepository
        fun subViewHided(): BehaviorSubject<SubViewHidedEvent>
        fun styleClickCancel(): PublishSubject<Int>
    }

    interface StyleDaggerComponent : MembersInjector<StyleController>, ControllerConsumer<StyleController> {
        override fun inject(controller: StyleController) = injectMembers(controller)
    }

    companion object {
        /** The video editor's style entrance: its entrance bar sends a tap as EntranceClickEvent(11). */
        const val ENTRANCE_STYLE = 11

        /** The style entrance opens the panel over the editor. */
        fun joinEditor(controller: VideoEditController) = controller.joinPanel(ENTRANCE_STYLE) { editor ->
            val component = editor.component
            StyleBuilder(object : StyleModule {
                override fun activity() = component.activity()
                override fun audioEditor() = component.draftManager()
                override fun templateEditor() = component.editResourceLoader()
                override fun videoPlayer() = component.videoPlayer()
                override fun session() = component.session()
                override fun editableVideo() = component.editableVideo()
                override fun bgmRepo() = component.bgmRepository()
                override fun subViewHided() = component.subViewHidedSubject()
                override fun styleClickCancel() = component.intEventSubject()
            }).build(editor.view)
        }
    }
}
