/*
 * Builds the capture screen by inflating its view, creating a new CaptureController and wiring a
 * Dagger component around them. The component's module supplies the host activity, the incoming
 * bundle and a CaptureView2 built on the inflated view. build returns a CaptureRouter that holds
 * the view, the controller and the component together. Each binding in the module is marked with
 * CaptureScope, so one component hands out a single instance of each.
 */
package app.capture.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.capture.CaptureView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class CaptureBuilder(dependency: CaptureDependency) : ViewBuilder<CaptureView, CaptureRouter, CaptureBuilder.CaptureDependency>(dependency) {

    fun build(parentViewGroup: ViewGroup, activity: HostActivity, bundle: Bundle): CaptureRouter {
        val view = inflate2(parentViewGroup)
        val interactor = CaptureController()
        // DaggerCaptureComponent is generated by Dagger from CaptureComponent, and both the
        // dependency and the module must be set before build() is called.
        val component = DaggerCaptureComponent.builder()
                .setDependencies(dependency)
                .setModule(CaptureContext(view, interactor, activity, bundle))
                .build()
        return CaptureRouter(view, interactor, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CaptureView {
        // Passing false keeps the inflated view out of the parent, and the cast throws if the
        // layout's root is not a CaptureView.
        return inflater.inflate(R.layout.capa_capture_activity, parentViewGroup, false) as CaptureView
    }

    interface CaptureDependency {

    }

    @Component(modules = [CaptureContext::class], dependencies = [CaptureDependency::class])
    @CaptureScope
    interface CaptureComponent : ControllerConsumer<CaptureController>

    @Module
    class CaptureContext(view: CaptureView,
                         controller: CaptureController,
                         val activity: HostActivity,
                         private val bundle: Bundle
    ) : ViewHolder<CaptureView, CaptureController>(view, controller) {

        @Provides
        @CaptureScope
        fun provideActivity(): HostActivity {
            return activity
        }

        @Provides
        @CaptureScope
        fun getBundle(): Bundle {
            return bundle
        }

        /**
         * Provides the CaptureView2 that matches CaptureController's view type parameter, built on
         * the same inflated view.
         */
        @Provides
        @CaptureScope
        fun createRouter(): CaptureView2 {
            return CaptureView2(view)
        }
    }

    /**
     * Bindings marked with this scope are created once for each CaptureComponent.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class CaptureScope
}
