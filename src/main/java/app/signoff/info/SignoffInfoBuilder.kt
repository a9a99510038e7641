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
import l.h.a.h_2
import p.a.g1.e

class SignoffInfoBuilder(dependency: SignoffInfoDependency) :
    ViewBuilder<SignoffInfoView, SignoffInfoRouter, SignoffInfoBuilder.SignoffInfoDependency>(
        dependency
    ) {

    /**
     * The view and controller are created first, then handed to the module, so the component
     * provides the same instances the router holds.
     */
    fun buildRouter(parentViewGroup: ViewGroup): SignoffInfoRouter {
        val view = inflate2(parentViewGroup)
        val controller = SignoffInfoController()
        val component = DaggerSignoffInfoBuilder_SignoffInfoComponent.builder()
            .signoffInfoDependency(dependency)
            .signoffInfoModule(SignoffInfoModule(view, controller))
            .build()
        return SignoffInfoRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SignoffInfoView {
        // attachToRoot is false, so the parent is used only for layout params and the router
        // decides when to attach the view.
        return inflater.inflate(
            R.layout.top_singoff_info_layout,
            parentViewGroup,
            false
        ) as SignoffInfoView
    }

    @m.d_2(
        dependencies = [SignoffInfoBuilder.SignoffInfoDependency::class],
        modules = [SignoffInfoBuilder.SignoffInfoModule::class]
    )
    @SignoffInfoScope
    interface SignoffInfoComponent : ControllerConsumer<SignoffInfoController>

    interface SignoffInfoDependency {

        fun getActivity(): HostActivity

        fun getParentListener(): PhoneSignoffRepository

        fun getPageChangeSubject(): e<LoginPage>
    }

    @m.h_2
    class SignoffInfoModule(view: SignoffInfoView, controller: SignoffInfoController) :
        ViewHolder<SignoffInfoView, SignoffInfoController>(view, controller) {

        /**
         * Scoped to SignoffInfoScope, so one presenter, bound to this view, exists per component.
         */
        @m.i_2
        @SignoffInfoScope
        fun provideInteractor(): SignoffInfoPresenter {
            return SignoffInfoPresenter(view)
        }

        /**
         * Also scoped, so every injection point in the component gets the same adapter instance.
         */
        @m.i_2
        @SignoffInfoScope
        fun provideAdapter(): h_2 {
            return h_2()
        }
    }

    @q.b.e
    @Retention(AnnotationRetention.BINARY)
    annotation class SignoffInfoScope
}
