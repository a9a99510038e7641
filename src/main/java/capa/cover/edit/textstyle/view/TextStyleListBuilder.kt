/*
 * Builds the text style list from a view made in code and a fresh TextStylePage controller.
 * createRouter takes the view from createView and puts the same view and controller into both the
 * Dagger component and the router. The parent supplies the session, progress view and named
 * caption subject through AppDependency. The module's providers are scoped, so each component
 * hands out one presenter and one of each adapter.
 */
package capa.cover.edit.textstyle.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.caption.model.CaptionListenerMarkerZ
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.session.CapaSession
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.textstyle.TextStyleListView
import com.lorvodex.top.ui.widgets.SaveProgressView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope

/**
 * Builds the cover editor's text style list on a view its parent already holds.
 */
class TextStyleListBuilder(dependency: AppDependency) :
    ViewBuilder<TextStyleListView, TextStyleListRouter, TextStyleListBuilder.AppDependency>(dependency) {

    /**
     * The inflater and parent are used only for the context; the view is not inflated or attached
     * here.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TextStyleListView {
        return TextStyleListView(parentViewGroup.context)
    }

    fun createRouter(parentViewGroup: ViewGroup, createdView: TextStyleListView): TextStyleListRouter {
        // A new controller per router; the module and the router share it.
        val controller = TextStylePage()
        val component = TextStyleListComponentImpl.builder()
            .appDependency(dependency)
            .textStyleModule(TextStyleModule(createdView, controller))
            .build()
        return TextStyleListRouter(createdView, controller, component)
    }

    /**
     * What the parent component must provide for this list.
     */
    interface AppDependency {
        fun session(): CapaSession

        fun saveProgressView(): SaveProgressView

        /**
         * The qualifier must match the parent's binding of this subject.
         */
        @Named("UpdateTextStyle")
        fun captionListenerMarkerUpdate(): PublishSubject<CaptionListenerMarkerZ>
    }

    /**
     * Bound to TextStyleListScope, so scoped bindings give one instance per component.
     */
    @TextStyleListScope
    @Component(dependencies = [AppDependency::class], modules = [TextStyleModule::class])
    interface TextStyleListComponent : ControllerConsumer<TextStylePage>

    @Module
    class TextStyleModule(view: TextStyleListView, controller: TextStylePage) :
        ViewHolder<TextStyleListView, TextStylePage>(view, controller) {

        @Provides
        @TextStyleListScope
        fun textStylePresenter() = TextStylePresenter(view)

        @Provides
        @TextStyleListScope
        fun textStrokeAdapter() = TextStrokeAdapter()

        @Provides
        @TextStyleListScope
        fun textStyleAdapterV2() = TextStyleAdapterV2()
    }

    /**
     * Marks the bindings kept once per component.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class TextStyleListScope
}
