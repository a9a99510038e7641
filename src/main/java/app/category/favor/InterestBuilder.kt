/*
 * Builds the interest screen: createRouter makes the view and an InterestController, then wires
 * both into a Dagger component together with the parent's Dependencies, and returns an
 * InterestRouter holding all three. Dependencies supplies the shared event stream and the
 * HostActivity to the component. InterestModule supplies the UI wrapper, adapter and store inside
 * the component's scope.
 */
package app.category.favor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.top.R
import com.lorvodex.top.splash.interest.InterestView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import io.reactivex.subjects.PublishSubject
import me.drakeet.multitype.MultiTypeAdapter

class InterestBuilder(
    dependency: Dependencies
) : ViewBuilder<InterestView, InterestRouter, InterestBuilder.Dependencies>(dependency) {

    interface Dependencies {
        fun getEventStream(): PublishSubject<Any>
        fun getEventTracker(): HostActivity
    }

    fun createRouter(parentViewGroup: ViewGroup): InterestRouter {
        // Make the view and controller before building the component, because InterestModule needs
        // both instances at construction.
        val view = inflate2(parentViewGroup)
        val controller = InterestController()
        val component = DaggerInterestComponent.builder()
            .dependencies(dependency)
            .module(InterestModule(view, controller))
            .build()
        return InterestRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): InterestView {
        // Passing false leaves the view unattached, so the caller adds it; the layout root must be
        // an InterestView or the cast throws.
        return inflater.inflate(R.layout.splash_interest_layout, parentViewGroup, false) as InterestView
    }

    /**
     * Scoped to InterestScope, so each component instance, and so each router, gets one shared
     * InterestUi, adapter and store.
     */
    @InterestScope
    @Component(dependencies = [Dependencies::class], modules = [InterestModule::class])
    interface InterestComponent : ControllerConsumer<InterestController> {
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class InterestScope

    @Module
    class InterestModule(view: InterestView, controller: InterestController) :
        ViewHolder<InterestView, InterestController>(view, controller) {
        @Provides
        @InterestScope
        fun provideUi() = InterestUi(view)

        /**
         * One adapter per component, so the controller and the UI that shows it receive the same
         * instance.
         */
        @Provides
        @InterestScope
        fun provideAdapter() = MultiTypeAdapter()

        @Provides
        @InterestScope
        fun provideHost() = CoverCategoryStore()
    }
}
