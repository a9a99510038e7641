/*
 * Assembles the birthday-editing screen: it creates the view and controller, builds a Dagger
 * component from the parent's Dependency and a module holding the view, controller, activity and
 * edited item, and returns a router that wraps all three. The module is both the view holder and
 * the supplier of the presenter, user API, activity, edit info and a ProfileUpdater. Each of these
 * is scoped, so one component hands out a single instance per binding. The router then uses the
 * component's inject method to fill the controller's ProfileUpdater.
 */
package app.profile.editdescription.callback

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.network.config.ServiceLocator
import app.profile.edit.model.EditCommonInfo
import app.profile.edit.repo.ProfileUpdater
import app.user.profile.model.UserApi
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.edit.editbirthday.EditNewBirthdayView
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class EditBirthdayBuilder(dependency: EditBirthdayBuilder.Dependency) :
    ViewBuilder<EditNewBirthdayView, EditBirthdayRouter, EditBirthdayBuilder.Dependency>(dependency) {


    interface Dependency


    fun buildRouter(
        parentViewGroup: ViewGroup, activity: HostActivity, editInfo: EditCommonInfo
    ): EditBirthdayRouter {
        // The view is made first because the module below needs it, together with the controller,
        // to build the presenter.
        val view = inflate2(parentViewGroup)
        val controller = EditBirthdayController()
        val component = app.profile.editdescription.callback.EditBirthdayComponent
            .builder()
            .setUpdateModule(dependency)
            .setBirthdayModule(EditBirthdayModule(view, controller, activity, editInfo))
            .build()
        return EditBirthdayRouter(view, controller, component)
    }

    override fun createView(
        inflater: LayoutInflater, parentViewGroup: ViewGroup
    ): EditNewBirthdayView {
        // attachToRoot is false, so the inflated view is not added to parentViewGroup here; the
        // cast throws if the layout's root is not an EditNewBirthdayView.
        return inflater.inflate(
            R.layout.matrix_activity_edit_new_birthday, parentViewGroup, false
        ) as EditNewBirthdayView
    }

    @BuilderScope
    @dagger.Component(dependencies = [Dependency::class], modules = [EditBirthdayModule::class])
    interface EditBirthdayComponent : ControllerConsumer<EditBirthdayController> {
        /**
         * Members injection: fills the injectable fields of an existing ProfileUpdater instead of
         * creating a new one.
         */
        fun inject(repo: ProfileUpdater)
    }


    @dagger.Module
    class EditBirthdayModule constructor(
        view: EditNewBirthdayView,
        controller: EditBirthdayController,
        val activity: HostActivity,
        val editInfo: EditCommonInfo
    ) : ViewHolder<EditNewBirthdayView, EditBirthdayController>(view, controller) {
        @BuilderScope
        @dagger.Provides
        fun provideUserApi(): UserApi {
            return ServiceLocator.getService<UserApi>(UserApi::class.java)
        }

        @BuilderScope
        @dagger.Provides
        fun providePresenter(): EditBirthdayPresenter {
            return EditBirthdayPresenter(view)
        }

        @BuilderScope
        @dagger.Provides
        fun provideActivity(): HostActivity {
            return activity
        }

        @BuilderScope
        @dagger.Provides
        fun provideEditInfo(): EditCommonInfo {
            return editInfo
        }

        @BuilderScope
        @dagger.Provides
        fun provideRepository(): ProfileUpdater {
            return ProfileUpdater()
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class BuilderScope
}
