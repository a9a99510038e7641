/*
 * Builds the more-operate dialog screen by inflating its view, creating the interactor and
 * building a component. The component's module hands the caller's dialog, click subject and user
 * info to the interactor's injected fields. The returned router wraps view, interactor and
 * component. Every module binding is scoped, so one component hands out a single presenter and the
 * same caller-supplied objects to every injection.
 */
package app.profile.header.dialog.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.UserInfo
import app.foundation.Dialog2
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.userInfo.header.dialog.UserInfoMoreOperateView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class UserInfoMoreOperateBuilder(dependency: UserInfoMoreOperateBuilder.MoreOperateDependencies) : ViewBuilder<UserInfoMoreOperateView, MoreOperateRouter, UserInfoMoreOperateBuilder.MoreOperateDependencies>(dependency) {


    /**
     * The caller should subscribe to the subject it passes here, because item clicks reach the
     * outside only through this binding.
     */
    fun buildRouter(
        parentViewGroup: ViewGroup, dialog: Dialog2, itemClicksSubject: io.reactivex.subjects.PublishSubject<MoreOperateItem>, userProfile: UserInfo
    ): MoreOperateRouter {
        val view: UserInfoMoreOperateView = inflate2(parentViewGroup)
        val controller = MoreOperateInteractor()
        // A fresh module is built from this call's arguments, so each router gets its own dialog,
        // subject and user bindings.
        val component = MoreOperateComponentImpl.builder()
            .component(dependency)
            .moreOperateModule(MoreOperateModule(view, controller, dialog, itemClicksSubject, userProfile))
            .build()
        return MoreOperateRouter(view, controller, component)
    }


    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): UserInfoMoreOperateView {
        // With attachToRoot false, the inflated root itself is returned. The cast fails with
        // ClassCastException unless the layout's root is a UserInfoMoreOperateView.
        return inflater.inflate(R.layout.top_user_info_more_operate_layout, parentViewGroup, false) as UserInfoMoreOperateView
    }

    /**
     * Extends ViewHolder so the passed view is reachable in providePresenter. The other
     * constructor arguments are kept only to be returned by the providers below.
     */
    @Module
    class MoreOperateModule(
        view: UserInfoMoreOperateView, controller: MoreOperateInteractor, private val dialog: Dialog2, private val itemClicksSubject: io.reactivex.subjects.PublishSubject<MoreOperateItem>, private val userProfile: UserInfo
    ) : ViewHolder<UserInfoMoreOperateView, MoreOperateInteractor>(view, controller) {
        @Provides
        @MoreOperateScope
        fun providePresenter(): MoreOperatePresenter {
            // Scoped, so one presenter is created per component and reused.
            return MoreOperatePresenter(view)
        }

        @Provides
        @MoreOperateScope
        fun provideDialog(): Dialog2 {
            return dialog
        }

        @Provides
        @MoreOperateScope
        fun provideItemClicksSubject(): io.reactivex.subjects.PublishSubject<MoreOperateItem> {
            return itemClicksSubject
        }

        @Provides
        @MoreOperateScope
        fun provideUserInfo(): UserInfo {
            return userProfile
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class MoreOperateScope

    @MoreOperateScope
    @Component(dependencies = [UserInfoMoreOperateBuilder.MoreOperateDependencies::class], modules = [UserInfoMoreOperateBuilder.MoreOperateModule::class])
    interface MoreOperateComponent : ControllerConsumer<MoreOperateInteractor> {
    }

    /**
     * Empty, so the parent dependency supplies no bindings to this component.
     */
    interface MoreOperateDependencies {
    }
}
