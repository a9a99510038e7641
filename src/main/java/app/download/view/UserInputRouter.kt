/*
 * Builds the view and controller for a user-input list item and ties them together with a Dagger
 * component. createPresenter inflates the layout, creates a UserInputController, and builds
 * UserInputComponent from the outer dependency plus a UserInputModule that holds the view, the
 * controller and the two item streams. The module provides a DownloadPanelView over that view and
 * returns the streams, all within one UserInputScope per component. The result is returned as a
 * DownloadComponentView.
 */
package app.download.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.develop.data.SwitchItemData
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.R
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Scope

class UserInputRouter(dependency: UserInputDependency) :
    ViewBuilder<View, DownloadComponentView, UserInputRouter.UserInputDependency>(dependency) {

    /**
     * The component lists this as a dependency, so activity() becomes available for injection, for
     * example into UserInputController.activity.
     */
    interface UserInputDependency {
        fun activity(): HostActivity
    }

    /**
     * With attachToRoot false the parent only supplies layout params, and the view is not added to
     * it here.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View =
        inflater.inflate(
            R.layout.develop_item_user_input_layout,
            parentViewGroup,
            false
        )

    // Inflates the item view and wires its controller through the Dagger component
    fun createPresenter(
        parentViewGroup: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, SwitchItemData, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): DownloadComponentView {
        val hostView = inflate2(parentViewGroup)
        val controller = UserInputController()
        // Each item gets a new component, so every scoped provision is created once per item.
        val component = DaggerUserInputRouter_UserInputComponent.builder()
            .userInputDependency(dependency)
            .userInputModule(UserInputModule(hostView, controller, updateObservable, lifecycleObservable))
            .build()
        return DownloadComponentView(hostView, controller, component)
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class UserInputScope

    @UserInputScope
    @Component(dependencies = [UserInputDependency::class], modules = [UserInputModule::class])
    interface UserInputComponent : ControllerConsumer<UserInputController>

    @Module
    class UserInputModule(
        view: View, controller: UserInputController,
        private val updateObservable: Observable<Triple<() -> Int, SwitchItemData, Any?>>,
        private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ) : ViewHolder<View, UserInputController>(view, controller) {

        /**
         * This is scoped, so every injection from one component receives the same
         * DownloadPanelView.
         */
        @Provides
        @UserInputScope
        fun providePresenter(): DownloadPanelView = DownloadPanelView(view)

        @Provides
        @UserInputScope
        fun getLifecycleObservable(): Observable<Pair<LifecycleEvent, Int>> = lifecycleObservable

        @Provides
        @UserInputScope
        fun getUpdateObservable(): Observable<Triple<() -> Int, SwitchItemData, Any?>> = updateObservable
    }

}
