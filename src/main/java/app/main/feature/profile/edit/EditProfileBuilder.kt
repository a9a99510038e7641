package app.main.feature.profile.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.network.config.ServiceLocator
import app.user.profile.model.UserApi
import app.main.feature.profile.edit.list.EditListBuilder
import app.main.feature.profile.edit.list.item.EditItemBuilder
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
        val view = inflate2(parentViewGroup)
        val controller = EditProfileController()
        // A new component is built per call, so every EditProfileScope binding lives as long as
        // this one router.
        val component = DaggerEditProfileBuilder_EditProfileComponent.builder()
            .editProfileDependency(dependency)
            .editProfileModule(EditProfileModule(view, controller, activity, isBrandAccount))
            .build()
        return EditNewProfileRouter(view, controller, component)
    }

    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): EditNewProfileView {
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
    interface EditProfileComponent : ControllerConsumer<EditProfileController>,
        EditListBuilder.EditListDependency, EditItemBuilder.EditItemDependency {
        /**
         * The loader is not created by injection here, so its fields must be filled through this
         * method.
         */
        fun inject(repo: EditProfileListLoader)
    }

    @Module
    class EditProfileModule(
        view: EditNewProfileView,
        controller: EditProfileController,
        val activity: HostActivity,
        private val isBrandAccount: Boolean
    ) :
        ViewHolder<EditNewProfileView, EditProfileController>(view, controller) {
        @Provides
        @EditProfileScope
        fun provideViewStore(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        @Provides
        @EditProfileScope
        fun provideRepo(): EditProfileListLoader {
            // isBrandAccount only reaches the repository; the loader decides which list to build
            // from it.
            return EditProfileListLoader(isBrandAccount)
        }

        @Provides
        @EditProfileScope
        fun getHostActivity(): HostActivity {
            return activity
        }

        @Provides
        @EditProfileScope
        fun provideEditProfilePresenter(): EditProfilePresenter {
            return EditProfilePresenter(view)
        }

        /**
         * Scoped, so every consumer in the component shares one BehaviorSubject, which replays its
         * latest value to late subscribers.
         */
        @Provides
        @EditProfileScope
        fun provideBehaviorSubject(): BehaviorSubject<Boolean> {
            return BehaviorSubject.create<Boolean>()
        }

        /**
         * One shared PublishSubject; subscribers only see events emitted after they subscribe.
         */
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
            return ServiceLocator.componentFactory.create(
                UserApi::class.java
            )
        }
    }

    // Scope of the bindings provided to the edit-profile component
    @Scope
    @Retention(RetentionPolicy.CLASS)
    internal annotation class EditProfileScope
}
