/*
 * Builds the secret settings screen by inflating its view, creating a fresh controller, and wiring
 * both into a Dagger component whose module supplies a presenter, an adapter and the host
 * activity. createRouter then bundles the view, controller and component into one SecretLinker.
 */
package app.settings.secret

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.top.R
import com.lorvodex.top.settings.secret.SecretView
import dagger.Provides

class SecretBuilder(dependency: Dependency) : ViewBuilder<SecretView, SecretLinker, SecretBuilder.Dependency>(dependency) {
    fun createRouter(parentViewGroup: ViewGroup, activity: HostActivity): SecretLinker {
        val typedView = inflate2(parentViewGroup)
        val interactor = SecretController()
        // Each call builds a new Module around this call's view and controller, so instances are
        // never shared between routers.
        val component = SecretComponent.builder()
                .dependency(dependency)
                .module(SecretBuilder.Module(typedView, interactor, activity))
                .build()
        return SecretLinker(typedView, interactor, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SecretView {
        // Passing false leaves attaching to the caller; the cast throws if the layout root is not
        // a SecretView.
        return inflater.inflate(R.layout.settings_secret_layout, parentViewGroup, false) as SecretView
    }


    interface Dependency

    @Scope
    @dagger.Component(dependencies = [Dependency::class], modules = [Module::class])
    interface Component : ControllerConsumer<SecretController>

    @dagger.Module
    class Module(view: SecretView, controller: SecretController, activity: HostActivity) : ViewHolder<SecretView, SecretController>(view, controller) {
        private val activity: HostActivity = activity

        @Provides
        @Scope
        fun providePresenter(): SecretPresenter {
            return SecretPresenter(view)
        }

        @Provides
        @Scope
        fun provideAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        @Provides
        @Scope
        fun provideActivity(): HostActivity {
            return activity
        }
    }

    /**
     * BINARY retention keeps the annotation in class files for Dagger's processing but hides it
     * from runtime reflection.
     */
    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class Scope
}
