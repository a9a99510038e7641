/*
 * Builds the posted-notes tab: a two-column RecyclerView and a VideoListController. Its component
 * is made from a VideoListModule, which gives the linker and an adapter, plus the dependencies the
 * notes pager supplies. The view, controller and component go into a ProfileLinker. The nested
 * VideoListComponent joins the controller consumer with the empty and footer rows' dependencies.
 */
package app.profile.videolist.di

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.UserInfo
import app.feed.di.cache.FootRouter.FootDependency
import app.tracking.userpage.ProfileTracker
import app.ui.dagger.variantB.EmptyRouterBuilder.EmptyDependency
import app.user.profile.model.UserProfileRepository
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.BehaviorSubject

/**
 * Builds the profile's notes tab: the list of the notes the user posted.
 */
class ProfileVideoListBuilder(dependency: VideoListDependencies) :
    ViewBuilder<RecyclerView, ProfileLinker, ProfileVideoListBuilder.VideoListDependencies>(dependency) {

    fun createRouter(parentViewGroup: ViewGroup): ProfileLinker {
        val view = inflate2(parentViewGroup)
        val controller = VideoListController()
        // Fully qualified so it names this package's component rather than the nested
        // VideoListComponent interface, which an unqualified name would resolve to inside this
        // class.
        val component = app.profile.videolist.di.VideoListComponent.builder()
            .setModule(VideoListModule(view, controller))
            .setDependencies(dependency)
            .build()
        return ProfileLinker(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): RecyclerView =
        RecyclerView(parentViewGroup.context).apply {
            // Built in code rather than from a layout, filling its parent page in both directions.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Two columns, as the other note lists of the profile.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }

    /** What the notes pager hands the list. */
    interface VideoListDependencies {
        fun activity(): HostActivity
        fun userProfileUpdateSubject(): BehaviorSubject<UserInfo>
        fun repo(): UserProfileRepository
        fun tracker(): ProfileTracker
    }

    class VideoListModule(view: RecyclerView, controller: VideoListController) :
        ViewHolder<RecyclerView, VideoListController>(view, controller) {

        fun linker(): VideoListLinker = VideoListLinker(view)

        /**
         * Creates a new adapter on each call.
         */
        fun adapter(): MultiTypeAdapter = MultiTypeAdapter()
    }

    /** The empty and footer rows take this component as their dependency. */
    interface VideoListComponent : ControllerConsumer<VideoListController>, EmptyDependency, FootDependency
}
