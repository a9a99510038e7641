/*
 * Builds the transition-effect screen: it inflates the view, creates a controller and a Dagger
 * component, and wraps all three in a router. createRouter gets the view through inflate2, creates
 * a bare controller, and builds the component. The component draws on the dependency supplied by
 * the parent and on a module that holds the view and controller. That module supplies a presenter
 * bound to the view. The dependency interface declares what the parent must provide: the video,
 * editors, text and UI state, and three named event subjects.
 */
package capa.videoedit.crop.transition

import android.view.LayoutInflater
import android.view.ViewGroup
import app.capa.edit.crop.EditState
import app.capa.edit.crop.SliceIndexProvider
import app.capa.edit.text.EditRecord
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
import app.caption.model.RefreshTransitionEvent
import app.caption.model.TransitionIconClickEvent
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.crop.transition.TransitionView
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope

class TransitionBuilder (dependency: TransitionDependency) :
        ViewBuilder<TransitionView, TransitionRouter, TransitionBuilder.TransitionDependency>(dependency) {

    // 创建 Router
    fun createRouter(parentViewGroup: ViewGroup): TransitionRouter {
        // 创建View,可能使用布局文件（LayoutInflater）也可能直接创建，传递给Router
        val view = inflate2(parentViewGroup)
        // 创建Controller
        val controller = TransitionController()

        //创建Component, 并将 module 与 Component 进行绑定
        val component = TransitionComponentImpl
                .builder()
                .setDependency(dependency)
                .setControllerModule(TransitionModule(view, controller))
                .build()

        //完成创建
        return TransitionRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TransitionView {
        // attachToRoot is false, so the view is not added to the parent here; the cast throws
        // ClassCastException if the layout's root element is not a TransitionView.
        return inflater.inflate(R.layout.capa_video_transition, parentViewGroup, false) as TransitionView
    }

    /**
     * 定义 TransitionScope 是用来标识 type == TransitionComponent 场景下的
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class TransitionScope


    /**
     * The component's scope annotation must match the one on provideInteractor, or Dagger rejects
     * the scoped binding at compile time.
     */
    @TransitionScope
    @dagger.Component(dependencies = [TransitionDependency::class], modules = [TransitionModule::class])
    interface TransitionComponent : ControllerConsumer<TransitionController>

    /**
     * The module is a ViewHolder, so it carries the view and controller that createRouter passed
     * in, and provider methods can read them.
     */
    @dagger.Module
    class TransitionModule(view: TransitionView, controller: TransitionController)
        : ViewHolder<TransitionView, TransitionController>(view, controller) {
        @Provides
        @TransitionScope
        fun provideInteractor(): TransitionPresenter {
            return TransitionPresenter(view)
        }

    }

    /**
     * The parent graph implements this; each method becomes a binding that Dagger can inject
     * inside this component.
     */
    interface TransitionDependency {
        fun getVideo(): EditableVideo
        fun getTimelineEditor(): TimelineEditor
        fun getTextEditStore(): TextEditDataSource
        fun getPagePresenter(): StickerPresenter
        fun getTransitionAnimateDataProvider(): SliceIndexProvider
        fun getEditUIState(): EditRecord
        @Named("ClickTransitionIcon") fun getTransitionIconRelay(): PublishSubject<TransitionIconClickEvent>
        @Named("RefreshOneTransition") fun getTransitionRefreshRelay(): PublishSubject<RefreshTransitionEvent>
        @Named("CropChildHidden") fun getCropChildHiddenRelay(): PublishSubject<EditState>
    }

}
