/*
 * Assembles a floating ball unit. buildFloatBall inflates the view, creates a controller and
 * builds a Dagger component from the parent dependency plus a module carrying the view, controller
 * and source page. It returns all three in a FloatBallHolder. The module supplies a presenter
 * bound to that view and a PageTracker for the source page, each scoped to the component.
 */
package app.floatball.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.tracking.PageTracker
import com.telnono.index.R
import com.telnono.index.floatball.FloatBallView
import dagger.Module
import dagger.Provides
import shared.api.floatball.FloatBallParentDependency

class FloatBallUi(dependency: FloatBallParentDependency): ViewBuilder<FloatBallView, FloatBallHolder, FloatBallParentDependency>(dependency) {

    public interface Dependency: FloatBallParentDependency {}

    public fun buildFloatBall(parentViewGroup: ViewGroup, sourcePage: String): FloatBallHolder {
        val view: FloatBallView = inflate2(parentViewGroup)
        val controller: FloatBallController = FloatBallController()
        // A new component is built on every call, so each holder gets its own scoped presenter and
        // tracker.
        val component: Component = FloatBallComponentImpl.builder()
            .floatBallDependency(dependency)
            .floatBallModule(FloatBallModule(view, controller, sourcePage))
            .build()
        return FloatBallHolder(view, controller, component)
    }

    /**
     * The view is inflated with attachToRoot false, so the parent only supplies layout params. The
     * cast fails at runtime if the layout root is not a FloatBallView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): FloatBallView {
        return inflater.inflate(
            R.layout.index_float_ball_layout,
            parentViewGroup,
            false
        ) as FloatBallView
    }

    @Scope
    @dagger.Component(modules = [FloatBallModule::class], dependencies = [FloatBallParentDependency::class])
    public interface Component: ControllerConsumer<FloatBallController>

    @Module
    class FloatBallModule(view: FloatBallView, controller: FloatBallController, private val sourcePage: String): ViewHolder<FloatBallView, FloatBallController>(view, controller) {

        @Provides
        @FloatBallUi.Scope
        fun provideController(): FloatBallPresenter {
            return FloatBallPresenter(view)
        }

        /**
         * Provides the PageTracker type that FloatBallController declares as an injected field,
         * tagged with this holder's sourcePage.
         */
        @Provides
        @FloatBallUi.Scope
        fun provideTracker(): PageTracker {
            return PageTracker(sourcePage)
        }

    }

    /**
     * Marks the presenter and tracker bindings so that one component hands out a single instance
     * of each. BINARY retention keeps it in class files but hides it from runtime reflection.
     */
    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class Scope

}
