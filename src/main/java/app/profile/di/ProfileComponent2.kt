/*
 * Creates a profile page: it inflates the view, makes a controller and builds the injection
 * component from a ProfileModule and the parent ProfileDataSource. These three are returned
 * together as a ProfileRouter. ProfileModule provides the page-level objects, from the user's
 * repository to the app bar's offset changes. ProfileComponentBuilder is the component's face to
 * its children. Its default methods answer the names that each child's dependency interface asks
 * for with the page's own providers.
 */
package app.profile.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.UserInfo
import app.profile.di2.ProfileUserBuilder
import app.profile.notes.di.ProfileNotesBuilder
import app.profile.userinfo.di.UserInfoBuilder
import app.tracking.userpage.ProfileTracker
import app.user.profile.model.UserProfileRepository
import com.lorvodex.top.profile.ProfileView
import com.lorvodex.top.profile.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import notedetail.tracker.TrackBaseData2
import profile.ProfileDataSource
import profile.ProfilePageConfig

/**
 * Builds a user's profile page: its view, controller and the component its children (the header's
 * user part, the notes) take as their parent.
 */
class ProfileComponent2(dependency: ProfileDataSource) :
    ViewBuilder<ProfileView, ProfileRouter, ProfileDataSource>(dependency) {

    fun build(parentViewGroup: ViewGroup, source: String, userId: String, activity: HostActivity): ProfileRouter {
        // The view is inflated first because ProfileModule is built around it and the controller.
        val view = inflate2(parentViewGroup)
        val controller = ProfileController()
        val component = ProfileComponent.builder()
            .module(ProfileModule(view, controller, source, userId, activity))
            .dependencies(dependency)
            .build()
        return ProfileRouter(view, controller, component)
    }

    /**
     * The layout's root must be a ProfileView, or the cast throws. This call does not attach it to
     * the parent.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ProfileView =
        inflater.inflate(R.layout.profile_page_layout, parentViewGroup, false) as ProfileView

    class ProfileModule(
        view: ProfileView,
        controller: ProfileController,
        private val source: String,
        private val userId: String,
        private val activity: HostActivity
    ) : ViewHolder<ProfileView, ProfileController>(view, controller) {

        /**
         * One subject is made per page module and returned by every call, so the header that posts
         * follow changes and the parts that listen to them can share it.
         */
        private val followEvents = PublishSubject.create<Boolean>()

        fun debugInfo(): DebugInfo = DebugInfo(view)

        fun userProfileRepository(): UserProfileRepository = UserProfileRepository(userId)

        /**
         * Each call creates a new, empty BehaviorSubject.
         */
        fun userInfoSubject(): BehaviorSubject<UserInfo> = BehaviorSubject.create()

        fun activity(): HostActivity = activity

        fun tracker(): ProfileTracker = ProfileTracker(TrackBaseData2(sourceStr = source))

        fun subject(): Observable<Int> = view.getAppBarLayoutOffsetChanges()

        /** Follow changes made in the header. */
        fun followEvents(): PublishSubject<Boolean> = followEvents
    }

    /** What the page hands its children. */
    interface ProfileComponentBuilder : ControllerConsumer<ProfileController>, ProfileUserBuilder.ProfileUserDependencies,
        ProfileNotesBuilder.ViewModule, UserInfoBuilder.UserInfoDependencies {
        override fun activity(): HostActivity
        fun userProfileRepo(): UserProfileRepository
        fun userInfoSubject(): BehaviorSubject<UserInfo>
        override fun tracker(): ProfileTracker
        fun subject(): Observable<Int>
        fun profilePageConfig(): BehaviorSubject<ProfilePageConfig>

        /**
         * Children name the same objects differently. userRepo() and repo() both resolve to the
         * one userProfileRepo(), and clickStream() is the page config stream.
         */
        override fun userRepo(): UserProfileRepository = userProfileRepo()
        override fun userProfileUpdateSubject(): BehaviorSubject<UserInfo> = userInfoSubject()
        override fun profileTracker(): ProfileTracker = tracker()
        override fun repo(): UserProfileRepository = userProfileRepo()
        override fun appBarOffsetObservable(): Observable<Int> = subject()
        override fun clickStream(): BehaviorSubject<ProfilePageConfig> = profilePageConfig()
    }
}
