/*
 * Builds the sub-message screen. It inflates the container layout as a SubMessageView and pairs it
 * with a new SubMessageController. Both go into a Dagger component that also gets HostActivity
 * through ParentDependency. The module gives the view to a SubMessagePresenter that is kept once
 * per component scope. buildRouter returns a SubMessageRouter that holds the view, controller and
 * component together.
 */
package app.message.subcontainer

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.telnono.message.R
import com.telnono.message.interact.container.SubMessageView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class SubMessageBuilder(dependency: ParentDependency) :
    ViewBuilder<SubMessageView, SubMessageRouter, SubMessageBuilder.ParentDependency>(dependency) {

    /**
     * Each call makes a fresh view, controller and component, so two routers from one builder
     * share none of them.
     */
    fun buildRouter(parentViewGroup: ViewGroup): SubMessageRouter {

        val view = inflate2(parentViewGroup)
        val controller = SubMessageController()

        val component = DaggerSubMessageComponent.newBuilder()
            .dependency(dependency)
            .module(SubMessageModule(view, controller))
            .build()

        return SubMessageRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SubMessageView {

        // Passing false as attachToRoot returns the view without adding it to parentViewGroup, and
        // the cast throws if the layout's root is not a SubMessageView.
        return inflater.inflate(
            R.layout.message_interact_container_layout,
            parentViewGroup,
            false
        ) as SubMessageView
    }

    interface ParentDependency {
        fun parentComponent(): HostActivity
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SubMessageScope

    @Component(
        modules = [SubMessageModule::class],
        dependencies = [ParentDependency::class]
    )
    @SubMessageScope
    interface SubMessageComponent : ControllerConsumer<SubMessageController>

    @Module
    class SubMessageModule(view: SubMessageView, controller: SubMessageController)
        : ViewHolder<SubMessageView, SubMessageController>(view, controller) {
        @Provides
        @SubMessageScope
        fun providePresenter(): SubMessagePresenter {
            return SubMessagePresenter(view)
        }

    }

}
