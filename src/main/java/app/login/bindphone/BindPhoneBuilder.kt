/*
 * Builds the bind-phone screen. buildRouter inflates the view and creates a BindPhoneController.
 * It then builds a Dagger component from the parent-supplied dependency plus a module that wraps
 * that view and controller, and hands all three to a BindPhoneRouter. The module supplies the
 * BindPhonePresenter, built on that same view.
 */
package app.login.bindphone

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.login.LoginEvent
import app.login.LoginRepository
import com.lorvodex.login.R
import com.lorvodex.login.bind.phone.BindPhoneView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import io.reactivex.subjects.PublishSubject

class BindPhoneBuilder(dependency: BindPhoneBuilder.BindPhoneDependency) :
    ViewBuilder<BindPhoneView, BindPhoneRouter, BindPhoneBuilder.BindPhoneDependency>(dependency) {

    /**
     * The parent must supply these objects; the component makes them available to everything it
     * injects.
     */
    interface BindPhoneDependency {
        val hostActivity: HostActivity
        val loginRepository: LoginRepository
        val events: PublishSubject<LoginEvent>
    }

    fun buildRouter(parentViewGroup: ViewGroup): BindPhoneRouter {
        val view = inflate2(parentViewGroup)
        val interactor = BindPhoneController()
        // The generated class name mirrors BindPhoneComponent's nesting inside this builder. The
        // module gets the same view and controller that the router receives, so presenter and
        // router share them.
        val component = DaggerBindPhoneBuilder_BindPhoneComponent
            .builder()
            .bindPhoneDependency(dependency)
            .bindPhoneModule(BindPhoneModule(view, interactor))
            .build()
        return BindPhoneRouter(view, interactor, component)
    }

    @Module
    class BindPhoneModule(view: BindPhoneView, interactor: BindPhoneController) :
        ViewHolder<BindPhoneView, BindPhoneController>(view, interactor) {

        /**
         * Scoped, so one component always hands out the same presenter instance.
         */
        @Provides
        @BindPhoneScope
        fun providePresenter(): BindPhonePresenter {
            return BindPhonePresenter(view)
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class BindPhoneScope

    @BindPhoneScope
    @Component(
        dependencies = [BindPhoneDependency::class],
        modules = [BindPhoneModule::class]
    )
    interface BindPhoneComponent : ControllerConsumer<BindPhoneController>

    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): BindPhoneView {
        /**
         * attachToRoot is false, so the parent adds the view itself. The cast throws if the layout
         * root is not a BindPhoneView.
         */
        return inflater.inflate(
            R.layout.login_bind_phone_layout,
            parentViewGroup,
            false
        ) as BindPhoneView
    }
}
