/*
 * createRouter inflates the developer view from develop_activity_layout and pairs it with a new
 * DevelopController2. It puts both, plus the host activity, into a DevelopModule for the generated
 * component. The module also supplies a presenter over that view and a new MultiTypeAdapter.
 * DevelopComponent extends both row dependency interfaces, so its one activity() method serves the
 * switch rows and the input rows alike.
 */
package app.develop

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.develop.switchitem.SwitchItemRouter
import app.download.view.UserInputRouter
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.R
import com.lorvodex.top.debug.DevelopView

/**
 * Builds the developer screen: its view, controller and component (DaggerDevelopComponent); the
 * rows get the host activity through the component.
 */
class DevelopBuilder(dependency: DevelopDependency) :
    ViewBuilder<DevelopView, DevelopRouter2, DevelopBuilder.DevelopDependency>(dependency) {

    interface DevelopDependency

    interface DevelopComponent : ControllerConsumer<DevelopController2>,
        SwitchItemRouter.SwitchItemDependency, UserInputRouter.UserInputDependency {
        /**
         * Both the switch-item and user-input components read the activity through this one
         * override, and they reject a null result when they inject.
         */
        override fun activity(): HostActivity
    }

    class DevelopModule(
        view: DevelopView,
        controller: DevelopController2,
        private val activity: HostActivity
    ) : ViewHolder<DevelopView, DevelopController2>(view, controller) {

        fun provideInteractor(): DevelopPresenter = DevelopPresenter(view)

        fun provideActivity(): HostActivity = activity

        /**
         * Each call returns a new, empty adapter.
         */
        fun provideViewState(): MultiTypeAdapter = MultiTypeAdapter()
    }

    fun createRouter(parentViewGroup: ViewGroup, activity: HostActivity): DevelopRouter2 {
        val view = inflate2(parentViewGroup)
        // The view and controller are made before the component because DevelopModule needs both.
        // The router then gets the same pair along with the built component.
        val controller = DevelopController2()
        val component = DaggerDevelopComponent.builder()
            .setDevelopModule(DevelopModule(view, controller, activity))
            .setAdapterModule(dependency)
            .build()
        return DevelopRouter2(view, controller, component)
    }

    /**
     * With attachToRoot set to false, the caller attaches the view. The cast throws if the
     * layout's root is not a DevelopView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): DevelopView =
        inflater.inflate(R.layout.develop_activity_layout, parentViewGroup, false) as DevelopView
}
