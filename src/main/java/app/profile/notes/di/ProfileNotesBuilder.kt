/*
 * Builds the notes pager and its component. createRouter makes the ViewPager and a
 * ProfileNotesController, then builds a component from a ProfileModule plus the ViewModule handed
 * in; all three go into a ProfileNotesRouter. ProfileModule gives the presenter and the empty page
 * view and title lists. ComponentApi extends the dependency interfaces of the posted, liked and
 * collected lists, so that component can be passed to each tab's builder.
 */
package app.profile.notes.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.UserInfo
import app.profile.collect.di.CollectedListBuilder
import app.profile.liked.di.PageBuilder
import app.profile.videolist.di.ProfileVideoListBuilder
import app.tracking.userpage.ProfileTracker
import app.user.profile.model.UserProfileRepository
import io.reactivex.subjects.BehaviorSubject

/**
 * Builds the profile's notes pager: one page a tab (posted, liked, collected notes).
 */
class ProfileNotesBuilder(dependency: ViewModule) :
    ViewBuilder<ProfileViewPager, ProfileNotesRouter, ProfileNotesBuilder.ViewModule>(dependency) {

    fun createRouter(parentViewGroup: ViewGroup): ProfileNotesRouter {
        // The view is made before the controller and component, since ProfileModule needs it.
        val view = inflate2(parentViewGroup)
        val controller = ProfileNotesController()
        val component = ProfileNotesComponent.builder()
            .profileModule(ProfileModule(view, controller))
            .viewModule(dependency)
            .build()
        return ProfileNotesRouter(view, controller, component)
    }

    /**
     * Built in code rather than from a layout, and set to fill its parent in both directions.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ProfileViewPager =
        ProfileViewPager(parentViewGroup.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    /** What the profile page hands the notes pager. */
    interface ViewModule {
        fun activity(): HostActivity
        fun userRepo(): UserProfileRepository
        fun userProfileUpdateSubject(): BehaviorSubject<UserInfo>
        fun profileTracker(): ProfileTracker
    }

    class ProfileModule(view: ProfileViewPager, controller: ProfileNotesController) :
        ViewHolder<ProfileViewPager, ProfileNotesController>(view, controller) {

        fun presenter(): DislikeDataSource = DislikeDataSource(view)

        /** The pages' views, in tab order. */
        fun views(): ArrayList<View> = ArrayList()

        /** The tabs' titles, one for each page. */
        fun tags(): ArrayList<String> = ArrayList()
    }

    /** The tabs' lists take this component as their parent. */
    interface ComponentApi : ViewModule, ControllerConsumer<ProfileNotesController>,
        ProfileVideoListBuilder.VideoListDependencies, PageBuilder.PageDependencies,
        CollectedListBuilder.ViewModule {
        /**
         * The list dependencies ask for repo() and tracker(); these defaults answer with the
         * profile's userRepo and profileTracker, so the component need not supply them twice.
         */
        override fun repo(): UserProfileRepository = userRepo()
        override fun tracker(): ProfileTracker = profileTracker()
    }
}
