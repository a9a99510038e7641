package app.capa.coveredit

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.cover.crop.EditorModel
import app.capa.cover.crop.ImageCropInitParam
import app.capa.cover.state.ImageCompileUpdateEvent
import app.capa.imagefunction.di.ImageFunctionBuilder
import app.caption.model.AddStickerEvent
import app.caption.model.AddedTextEvent
import app.caption.model.CaptionListenerMarkerX
import app.caption.model.CaptionListenerMarkerZ
import app.caption.model.ContainerStateEvent
import app.caption.model.FloatViewClickedEvent
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.cover.edit.pagejump.di.PageJumpBuilder
import capa.session.CapaSession
import capa.session.CapaSessionManager
import capa.videocover.edit.cover.di.CoverEditEventSource
import capa.videocover.edit.cover.di.CoverEditModule
import capa.videocover.edit.guide.EditGuideBuilder
import capa.videocover.edit.imagecompile.ImageCompileBuilder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.CoverEditView
import com.lorvodex.top.ui.widgets.SaveProgressView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope

/**
 * Builds the cover edit screen: inflates the view, creates the controller and wires both into a
 * Dagger component that child builders also use as their dependency source.
 */
class CoverEditBuilder(dependency: CoverEditDependency) :
    ViewBuilder<CoverEditView, CoverEditRouter, CoverEditBuilder.CoverEditDependency>(dependency) {

    /**
     * Every provider marked with this scope returns one shared instance per component, so the
     * controller and all child features see the same subjects and session.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class CoverEditScope

    /**
     * pass controller
     */
    @Component(
        dependencies = [CoverEditDependency::class],
        modules = [CoverEditModule::class]
    )
    /**
     * The component implements the child dependency interfaces so the router can hand this same
     * component to each child builder.
     */
    @CoverEditScope
    interface CoverEditComponent : ControllerConsumer<CoverEditController>,
        EditGuideBuilder.EditGuideDependencies,
        PageJumpBuilder.PageJumpDependencies,
        ImageCompileBuilder.ImageCompileDependencies,
        ImageFunctionBuilder.Dependency

    interface CoverEditDependency

    @Module
    class CoverEditModule(
        view: CoverEditView,
        controller: CoverEditController,
        private val activity: HostActivity
    ) : ViewHolder<CoverEditView, CoverEditController>(view, controller) {
        /**
         * Plain accessor for code that holds the module directly; Dagger uses the provider below
         * instead.
         */
        fun getActivityRef(): HostActivity {
            return activity
        }
        @Provides
        @CoverEditScope
        fun getActivity(): HostActivity = activity

        /** 初始化引导 **/
        @Provides
        @CoverEditScope
        fun createGuideActionSubject(): PublishSubject<CoverEditEventSource>
                = PublishSubject.create<CoverEditEventSource>()

        /** 退出编辑 **/
        @Provides
        @CoverEditScope
        fun createExitActionSubject(): PublishSubject<CoverEditModule>
                = PublishSubject.create<CoverEditModule>()

        /** 图片压制 更新状态 **/
        @Provides
        @Named("ImageCompileUpdateEvent")
        @CoverEditScope
        fun createImageCompileUpdateSubject(): PublishSubject<ImageCompileUpdateEvent>
                = PublishSubject.create<ImageCompileUpdateEvent>()

        /** image进度条 [SaveProgressView] **/
        @Provides
        @CoverEditScope
        fun getProgressView(): SaveProgressView =
            getView().findViewById(R.id.createVideoProgress)

        @Provides
        @CoverEditScope
        fun createPresenter(): CoverEditPresenter = CoverEditPresenter(getView())

        /**
         * Returns the editor session from the holder, starting one if none exists; the scope makes
         * this component fetch it once.
         */
        @Provides
        @CoverEditScope
        fun getImageEditorService(): CapaSession =
            CapaSessionManager.getOrStartSession()

        @Provides
        @Named("UpdateTextStyle")
        @CoverEditScope
        fun createUpdateTextStyleSubject(): PublishSubject<CaptionListenerMarkerZ> =
            PublishSubject.create<CaptionListenerMarkerZ>()

        @Provides
        @Named("AddedTextSuccess")
        @CoverEditScope
        fun createAddedTextSuccessSubject(): PublishSubject<AddedTextEvent> =
            PublishSubject.create<AddedTextEvent>()

        @Provides
        @Named("AddSticker")
        @CoverEditScope
        fun createAddStickerSubject(): PublishSubject<AddStickerEvent> =
            PublishSubject.create<AddStickerEvent>()

        /**
         * BehaviorSubject replays the latest click to late subscribers; the publish subjects above
         * deliver only events emitted after subscription.
         */
        @Provides
        @Named("FloatViewClicked")
        @CoverEditScope
        fun createFloatViewClickedSubject(): BehaviorSubject<FloatViewClickedEvent> =
            BehaviorSubject.create<FloatViewClickedEvent>()

        @Provides
        @Named("ChangeContainerParam")
        @CoverEditScope
        fun createChangeContainerParamSubject(): BehaviorSubject<CaptionListenerMarkerX> =
            BehaviorSubject.create<CaptionListenerMarkerX>()

        /**
         * The name is matched exactly at injection sites, including its upper-case suffix, so
         * renaming it breaks the binding.
         */
        @Provides
        @Named("ChangeContainerSTATE")
        @CoverEditScope
        fun createChangeContainerStateSubject(): BehaviorSubject<ContainerStateEvent> =
            BehaviorSubject.create<ContainerStateEvent>()

        @Provides
        @CoverEditScope
        fun createImageCropInitSubject(): PublishSubject<ImageCropInitParam> =
            PublishSubject.create<ImageCropInitParam>()

        /**
         * A fresh model per component, shared across everything injected in this scope.
         */
        @Provides
        @CoverEditScope
        fun createImageCropParam(): EditorModel {
            return EditorModel()
        }
    }

    /**
     * attachToRoot is false because the parent adds the view later; the cast fails if the layout
     * root is not a CoverEditView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CoverEditView {
        return inflater.inflate(
            R.layout.capa_activity_cover_edit,
            parentViewGroup,
            false
        ) as CoverEditView
    }

    /**
     * The module receives the view and controller before the component is built, so scoped
     * providers such as the progress view resolve against this inflated view.
     */
    fun build(parentViewGroup: ViewGroup,activity: HostActivity): CoverEditRouter {
        val view = inflate2(parentViewGroup)
        val presenter = CoverEditController()
        val component = DaggerCoverEditBuilder_CoverEditComponent.builder()
            .coverEditDependency(dependency)
            .coverEditModule(CoverEditModule(view, presenter,activity))
            .build()
        // The router builds the children right away, so the component must be complete here.
        return CoverEditRouter(view, presenter, component)
    }
}
