/*
 * Builds the edit-profile screen. build inflates the view and creates its controller. It then
 * assembles a Dagger component from the caller's dependency and a module holding the view,
 * controller, host activity and brand-account flag, and wraps all three in a router. The module
 * supplies screen-scoped objects: the list adapter, the list loader, the presenter, two Rx
 * subjects and the user API service. Each is created once per component and shared by whatever the
 * component injects.
 */
package profile.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.network.config.ServiceLocator
import app.user.profile.model.UserApi
import app.profile.edit.avatar.ProfileFeature
import app.profile.edit.EditProfileBuilder as EditItemBuilder
import app.profile.edit.repo.EditProfileListLoader
import app.profile.edit.repo.EditProfileModel
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.edit.EditNewProfileView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import javax.inject.Scope
import com.drakeet.multitype.MultiTypeAdapter

class EditProfileBuilder(
    dependency: EditProfileDependency
) : ViewBuilder<EditNewProfileView, EditNewProfileRouter, EditProfileBuilder.EditProfileDependency>(
    dependency) {

    fun build(
        parentViewGroup: ViewGroup,
        activity: HostActivity,
        isBrandAccount: Boolean
    ): EditNewProfileRouter {
        // The same view instance goes to both the module and the router, so the presenter the
        // module builds works on the view the router holds.
        val view = inflate2(parentViewGroup)
        val controller = EditNewProfileController()
        val component = profile.edit.EditProfileComponent.builder()
            .setRepositoryModule(dependency)
            .setEditModule(EditProfileModule(view, controller, activity, isBrandAccount))
            .build()
        return EditNewProfileRouter(view, controller, component)
    }

    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): EditNewProfileView {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller adds
        // the view itself. The cast fails if the layout's root is not an EditNewProfileView.
        return inflater.inflate(
            R.layout.matrix_activity_edit_new_profile,
            parentViewGroup,
            false
        ) as EditNewProfileView
    }

    interface EditProfileDependency {

    }

    @Component(
        dependencies = [EditProfileDependency::class],
        modules = [EditProfileModule::class]
    )
    @EditProfileScope
    interface EditProfileComponent : ControllerConsumer<EditNewProfileController>,
        ProfileFeature.ProfileDependencies, EditItemBuilder.EditProfileDependency {
        /**
         * Lets the list loader, which the module constructs directly, receive its injected fields
         * from this component.
         */
        fun inject(repo: EditProfileListLoader)
    }

    @Module
    class EditProfileModule(
        view: EditNewProfileView,
        controller: EditNewProfileController,
        val activity: HostActivity,
        private val isBrandAccount: Boolean
    ) :
        ViewHolder<EditNewProfileView, EditNewProfileController>(view, controller) {
        @Provides
        @EditProfileScope
        fun provideViewStore(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        @Provides
        @EditProfileScope
        fun provideRepo(): EditProfileListLoader {
            // The brand-account flag passed to build reaches the loader only through this
            // provider.
            return EditProfileListLoader(isBrandAccount)
        }

        @Provides
        @EditProfileScope
        fun getHostActivity(): HostActivity {
            return activity
        }

        @Provides
        @EditProfileScope
        fun provideEditProfilePresenter(): EditNewProfilePresenter {
            return EditNewProfilePresenter(view)
        }

        /**
         * Because of the scope, every consumer of one component shares this subject. A
         * BehaviorSubject replays its latest value to new subscribers, while the PublishSubject
         * below does not.
         */
        @Provides
        @EditProfileScope
        fun provideBehaviorSubject(): BehaviorSubject<Boolean> {
            return BehaviorSubject.create<Boolean>()
        }

        @Provides
        @EditProfileScope
        fun providePublishSubject(): PublishSubject<Any> {
            return PublishSubject.create<Any>()
        }

        @Provides
        @EditProfileScope
        fun provideEditProfileInteractor() = EditProfileModel()

        @Provides
        @EditProfileScope
        fun provideDataService(): UserApi {
            return ServiceLocator.createService(
                UserApi::class.java
            )
        }
    }

    // Scope of the bindings provided to the edit-profile component
    @Scope
    @Retention(RetentionPolicy.CLASS)
    internal annotation class EditProfileScope
}
