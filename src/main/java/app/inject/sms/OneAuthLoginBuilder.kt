/*
 * Assembles the one-auth login screen. buildRouter inflates the view through createView, creates a
 * fresh controller and builds a Dagger component from the parent Dependency plus an SmsModule
 * holding that view and controller. It then wraps all three in an AlbumEntranceController. The
 * SmsService the module provides is bound to the same view.
 */
package app.inject.sms

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.login.LoginEvent
import app.login.LoginRepository
import com.lorvodex.login.R
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class OneAuthLoginBuilder(
        dependency: OneAuthLoginBuilder.Dependency
):
        ViewBuilder<OneAuthLoginView, AlbumEntranceController, OneAuthLoginBuilder.Dependency>(dependency) {

    interface Dependency {
        fun activity(): HostActivity
        fun repo(): LoginRepository
        fun loginActionSubject(): io.reactivex.subjects.PublishSubject<LoginEvent>
    }

    fun buildRouter(parentViewGroup: ViewGroup): AlbumEntranceController {
        val view: OneAuthLoginView = inflate2(parentViewGroup)
        val controller = OneAuthLoginController()
        // The component takes the parent's activity, repository and login event subject from
        // Dependency, and view-bound objects from SmsModule, so both must be supplied before
        // build.
        val component: OneAuthLoginComponent = SmsComponent.builder()
            .setModule(dependency)
            .setSmsModule(SmsModule(view, controller))
            .build()
        return AlbumEntranceController(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): OneAuthLoginView {
        // attachToRoot is false, so the parent only supplies layout params. The cast throws if the
        // layout root is not a OneAuthLoginView.
        return inflater.inflate(R.layout.login_one_auth_login_layout, parentViewGroup, false) as OneAuthLoginView
    }

    @OneAuthLoginScope
    @Component(dependencies = [Dependency::class], modules = [SmsModule::class])
    interface OneAuthLoginComponent : ControllerConsumer<OneAuthLoginController>

    @Module
    class SmsModule(view: OneAuthLoginView, controller: OneAuthLoginController) :
            ViewHolder<OneAuthLoginView, OneAuthLoginController>(view, controller) {
        @OneAuthLoginScope
        @Provides
        fun provideSmsService(): SmsService {
            // view is the property inherited from ViewHolder, the one passed in buildRouter.
            return SmsService(view)
        }
    }

    /**
     * Marks the SmsService binding as one instance per built component.
     */
    @Scope
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    annotation class OneAuthLoginScope
}
