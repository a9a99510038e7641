/*
 * Builds the sign-off info screen. buildRouter inflates the view, creates its controller and
 * assembles a Dagger component from the parent's dependency plus a module holding that view and
 * controller. It then returns a router that owns all three. The dependency interface lists what
 * the parent must supply. The module provides a presenter and a MultiTypeAdapter, one of each per
 * component, because both carry the screen's own scope.
 */
package app.signoff.info

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.signoff.LoginPage
import app.signoff.PhoneSignoffRepository
import com.lorvodex.top.R
import com.lorvodex.top.signoff.info.SignoffInfoView
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.PublishSubject

class SignoffInfoBuilder(dependency: SignoffInfoDependency) :
    ViewBuilder<SignoffInfoView, SignoffInfoRouter, SignoffInfoBuilder.SignoffInfoDependency>(
        dependency
    ) {

    fun buildRouter(parentViewGroup: ViewGroup): SignoffInfoRouter {
        // The view is inflated first because the module needs this instance.
        val view = inflate2(parentViewGroup)
        val controller = SignoffInfoController()
        // Dagger generates this builder from SignoffInfoComponent. Both setters are required
        // before build, since the module has no no-argument constructor.
        val component = DaggerSignoffInfoBuilder_SignoffInfoComponent.builder()
            .signoffInfoDependency(dependency)
            .signoffInfoModule(SignoffInfoModule(view, controller))
            .build()
        return SignoffInfoRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SignoffInfoView {
        // attachToRoot is false, so the view is returned unattached. The cast fails if the layout
        // root is not a SignoffInfoView.
        return inflater.inflate(
            R.layout.top_singoff_info_layout,
            parentViewGroup,
            false
        ) as SignoffInfoView
    }

    @dagger.Component(
        dependencies = [SignoffInfoBuilder.SignoffInfoDependency::class],
        modules = [SignoffInfoBuilder.SignoffInfoModule::class]
    )
    @SignoffInfoScope
    interface SignoffInfoComponent : ControllerConsumer<SignoffInfoController>

    interface SignoffInfoDependency {

        fun getActivity(): HostActivity

        fun getParentListener(): PhoneSignoffRepository

        fun getPageChangeSubject(): PublishSubject<LoginPage>
    }

    @dagger.Module
    class SignoffInfoModule(view: SignoffInfoView, controller: SignoffInfoController) :
        ViewHolder<SignoffInfoView, SignoffInfoController>(view, controller) {

        /**
         * Scoped, so every injection within one component shares this presenter, which is built on
         * the module's view.
         */
        @dagger.Provides
        @SignoffInfoScope
        fun provideInteractor(): SignoffInfoPresenter {
            return SignoffInfoPresenter(view)
        }

        @dagger.Provides
        @SignoffInfoScope
        fun provideAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }
    }

    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SignoffInfoScope
}
