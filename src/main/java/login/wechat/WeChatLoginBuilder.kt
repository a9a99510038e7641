/*
 * Builds the WeChat login screen: it inflates the view, creates a controller, and assembles a
 * Dagger component from the parent's dependency plus a module holding that view and controller. It
 * returns a router that bundles all three. Within the component, the scoped presenter is created
 * from the module's view, so each build call yields its own view, controller and presenter set.
 */
package login.wechat

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.login.LoginEvent
import app.login.LoginRepository
import com.lorvodex.login.R
import com.lorvodex.login.wechat.WeChatLoginView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class WeChatLoginBuilder(dependency: WeChatLoginBuilder.WeChatLoginDependency) :
    ViewBuilder<WeChatLoginView, WeChatLoginRouter, WeChatLoginBuilder.WeChatLoginDependency>(dependency) {

    fun build(parentViewGroup: ViewGroup): WeChatLoginRouter {
        val view = inflate2(parentViewGroup)
        val controller = WeChatLoginController()
        // Dagger generates this class from the nested component interface; both the dependency and
        // the module must be set before build, or Dagger throws.
        val component = DaggerWeChatLoginBuilder_WeChatLoginComponent.builder()
            .weChatLoginDependency(dependency)
            .weChatLoginModule(WeChatLoginModule(view, controller))
            .build()
        return WeChatLoginRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): WeChatLoginView {
        // Passing false leaves attaching to the caller while still using the parent's layout
        // params; the cast fails if the layout root is not a WeChatLoginView.
        return inflater.inflate(R.layout.login_wechat_login_layout, parentViewGroup, false) as WeChatLoginView
    }

    /**
     * 微信登录依赖
     */
    interface WeChatLoginDependency {
        fun context(): HostActivity
        fun repository(): LoginRepository
        fun loginEvents(): io.reactivex.subjects.PublishSubject<LoginEvent>
    }

    /**
     * 微信登录的Dagger作用域
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class WeChatLoginScope

    /**
     * With this scope, the presenter is created once per component instance, not once per
     * injection.
     */
    @WeChatLoginScope
    @Component(modules = [WeChatLoginModule::class], dependencies = [WeChatLoginDependency::class])
    interface WeChatLoginComponent : ControllerConsumer<WeChatLoginController>

    /**
     * WeChatLoginModule是Dagger Module，为Component提供Presenter
     */
    @Module
    class WeChatLoginModule(
        view: WeChatLoginView,
        controller: WeChatLoginController
    ) : ViewHolder<WeChatLoginView, WeChatLoginController>(view, controller) {
        @Provides
        @WeChatLoginScope
        fun providePresenter(): WeChatLoginPresenter {
            // Uses the view kept by the ViewHolder base, so the presenter wraps the same view the
            // router receives.
            return WeChatLoginPresenter(view)
        }
    }
}
