/*
 * Assembles the video-mode selection dialog: it inflates the view from a layout, creates a fresh
 * controller, and builds a Dagger component from the parent's Dependencies plus a module that
 * carries the view, controller and the Dialog2. The module supplies that dialog and a presenter
 * built from view() to anything the component injects. createDialogPresenter returns view,
 * controller and component together in a SelectVideoModeBuilder, so each call yields a new,
 * independent set.
 */
package app.publish.videomode

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.foundation.Dialog2
import com.lorvodex.top.R
import com.lorvodex.top.webview.media.SelectVideoModeView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class SelectVideoBuilder(dependency: Dependencies) : ViewBuilder<SelectVideoModeView,
        SelectVideoModeBuilder, SelectVideoBuilder.Dependencies>(dependency) {

    fun createDialogPresenter(parentViewGroup: ViewGroup, dialog: Dialog2): SelectVideoModeBuilder {
        val view = inflate2(parentViewGroup)
        val controller = SelectVideoModeController()
        // Dagger-generated implementation of SelectVideoComponent
        val component = DaggerSelectVideoBuilder_SelectVideoComponent.builder().dependencies(dependency())
            .selectVideoModule(SelectVideoModule(view, controller, dialog)).build()

        return SelectVideoModeBuilder(view  , controller, component)
    }

    @SelectVideoScope
    @Component(
        dependencies = [Dependencies::class],
        modules = [SelectVideoModule::class]
    )

    interface SelectVideoComponent : ControllerConsumer<SelectVideoModeController>

    /**
     * Supplied by the parent; getEventBus is typed to return an AppCompatActivity.
     */
    interface Dependencies {
        fun getEventBus(): androidx.appcompat.app.AppCompatActivity
        fun getArguments(): HashMap<String, Any?>
    }

    @Module
    class SelectVideoModule(
        view: SelectVideoModeView, controller: SelectVideoModeController,
        val dialog: Dialog2
    ) : ViewHolder<SelectVideoModeView, SelectVideoModeController>(view, controller) {
        /**
         * Hands out the same Dialog2 that was passed into the module's constructor.
         */
        @Provides
        @SelectVideoScope
        fun provideDialog(): Dialog2 {
            return dialog
        }

        @Provides
        @SelectVideoScope
        fun provideJsonCallback(): SelectVideoModePresenter = SelectVideoModePresenter(
            view()
        )

    }

    /**
     * Within one component, each provider with this scope yields a single shared instance.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SelectVideoScope

    /**
     * attachToRoot is false, so the caller decides where the view is added; the cast throws
     * ClassCastException if the layout's root is not a SelectVideoModeView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SelectVideoModeView {
        return inflater.inflate(
            R.layout.select_video_dialog_layout,
            parentViewGroup,
            false
        ) as SelectVideoModeView
    }

}
