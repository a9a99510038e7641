package app.message.di

import android.widget.LinearLayout
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewHolder
import dagger.Module
import dagger.Provides

/**
 * The message page's Dagger component and its module; MessageComponent is the component as
 * written for them.
 */
object DaggerComponent {

    @dagger.Component(modules = [AppModule::class])
    interface Component : ControllerConsumer<Controller> {

        fun activity(): HostActivity

        fun hostActivity(): HostActivity
    }

    /**
     * Holds the page's view, controller and the screen that hosts the page.
     */
    @Module
    class AppModule(view: LinearLayout, controller: Controller, private val activity: HostActivity)
        : ViewHolder<LinearLayout, Controller>(view, controller) {

        @Provides
        fun cropModeSwitchMap(): CropModeSwitchMap = CropModeSwitchMap(view)

        @Provides
        fun activity(): HostActivity = activity
    }
}
