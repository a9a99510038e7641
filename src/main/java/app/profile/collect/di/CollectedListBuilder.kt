/*
 * Builds the collected-notes list screen and its dependency graph. createRouter inflates the view,
 * creates a fresh controller, and builds a ProfileCollectedComponent from the parent's ViewModule
 * plus a ProfileModule holding that view and controller. It then returns a router that holds all
 * three. ProfileModule supplies the presenter and two separate multi-type adapters, one for notes
 * and one for tags.
 */
package app.profile.collect.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.UserInfo
import app.feed.di.cache.FootRouter.FootDependency
import app.ui.dagger.variantB.EmptyRouterBuilder.EmptyDependency
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.notes.collect.ProfileCollectedListView

class CollectedListBuilder(dependency: ViewModule) : ViewBuilder<ProfileCollectedListView, CollectedListRouter, CollectedListBuilder.ViewModule>(dependency) {

    /**
     * The parent must provide these: the host activity and a BehaviorSubject of user info. The
     * same dependency object is handed to the component through viewModule(dependency).
     */
    interface ViewModule {
        fun activity(): HostActivity
        fun userProfileUpdateSubject(): io.reactivex.subjects.BehaviorSubject<UserInfo>
    }

    /**
     * The view and controller must exist before ProfileModule is built, because the module carries
     * them into the component. Each call produces a new view, controller and component.
     */
    fun createRouter(parentViewGroup: ViewGroup): CollectedListRouter {
        val view = inflate2(parentViewGroup)
        val controller = CollectedListController()
        val component = ProfileCollectedComponent.builder()
            .viewModule(dependency)
            .profileModule(ProfileModule(view, controller))
            .build()
        return CollectedListRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ProfileCollectedListView {
        // The layout is inflated with attachToRoot false, so the view comes back unattached. The
        // cast throws ClassCastException if the layout root is not a ProfileCollectedListView.
        return inflater.inflate(R.layout.profile_collect_note_list_layout, parentViewGroup, false) as ProfileCollectedListView
    }

    class ProfileModule(view: ProfileCollectedListView, controller: CollectedListController) : ViewHolder<ProfileCollectedListView, CollectedListController>(view, controller) {

        // Scoped by the component, so every consumer shares a single presenter bound to this view.
        fun presenter(): CollectedListPresenter {
            return CollectedListPresenter(view)
        }

        /**
         * Each call returns a new instance, so the note list and the tag list never share an
         * adapter.
         */
        fun noteListAdapter(): com.drakeet.multitype.MultiTypeAdapter {
            return com.drakeet.multitype.MultiTypeAdapter()
        }

        fun tagAdapter(): com.drakeet.multitype.MultiTypeAdapter {
            return com.drakeet.multitype.MultiTypeAdapter()
        }
    }

    /**
     * Combining these interfaces lets the router pass this component straight to EmptyBuilder and
     * FootBuilder.
     */
    interface CollectedListComponent : ControllerConsumer<CollectedListController>, EmptyDependency, FootDependency {

    }
}
