/*
 * Builds the no-network screen by inflating a NoNetView, creating a NoNetController and joining
 * both with the parent dependency in a Dagger component. The component's module wraps the view in
 * NoNetEvents. NoNetRouter returns the view, controller and component together. Through the
 * dependency, the parent supplies a named PublishSubject for retry events and the HostActivity.
 */
package app.capa.nonet

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.nns.nonet.NoNetView
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope
import app.base.HostActivity
import io.reactivex.subjects.PublishSubject

class NoNetBuilder(dependency: NoNetBuilder.NoNetDependency) :
        ViewBuilder<NoNetView, NoNetRouter, NoNetBuilder.NoNetDependency>(dependency) {

    fun build(parentViewGroup: ViewGroup): NoNetRouter {
        // The view must exist before the module is built, because NoNetModule takes it as a
        // constructor argument.
        val view = inflate2(parentViewGroup)
        val controller = NoNetController()
        val component = DaggerNoNetComponent.builder()
                .dependency(dependency)
                .module(NoNetModule(view, controller))
                .build()
        return NoNetRouter(view, controller, component)
    }

    /**
     * The view is returned unattached to the parent, and the cast throws if the layout root is not
     * a NoNetView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup) =
            inflater.inflate(R.layout.capa_layout_no_net, parentViewGroup, false) as NoNetView

    /**
     * NoNetDependency supplies the outside bindings and NoNetModule the local ones.
     */
    @dagger.Component(dependencies = [NoNetBuilder.NoNetDependency::class], modules = [NoNetBuilder.NoNetModule::class])
    @ComponentScope
    interface NoNetComponent : ControllerConsumer<NoNetController>

    @Module
    class NoNetModule(view: NoNetView, controller: NoNetController) :
            ViewHolder<NoNetView, NoNetController>(view, controller) {

        @Provides
        @ComponentScope
        fun providePresenter(): NoNetEvents {
            return NoNetEvents(view)
        }
    }

    interface NoNetDependency {

        /**
         * The qualifier is put on the getter, so consumers must inject with the same name.
         */
        @get:Named("disconnected_retry_event")
        val subject: PublishSubject<Unit>

        val activity: HostActivity
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ComponentScope
}
