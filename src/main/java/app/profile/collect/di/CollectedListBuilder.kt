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
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope

/**
 * Builds the collected-notes view, its controller and a Dagger component, and wraps all three in a
 * CollectedListRouter.
 */
class CollectedListBuilder(dependency: CollectedListDependency) : ViewBuilder<ProfileCollectedListView, CollectedListRouter, CollectedListBuilder.CollectedListDependency>(dependency) {

    interface CollectedListDependency {
        val context: HostActivity
        val eventSubject: io.reactivex.subjects.BehaviorSubject<UserInfo>
    }

    /**
     * The controller is created here, not injected, because the module needs the same instance
     * that the router receives.
     */
    fun createRouter(parentViewGroup: ViewGroup): CollectedListRouter {
        val view = createView(parentViewGroup)
        val controller = CollectedListController()
        val component = DaggerCollectedListBuilder_CollectedListComponent.builder()
            .collectedListDependency(dependency)
            .collectedListModule(CollectedListModule(view, controller))
            .build()
        return CollectedListRouter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ProfileCollectedListView {
        // attachToRoot is false, so the parent only supplies layout params and the caller decides
        // when to add the view.
        return inflater.inflate(R.layout.profile_collect_note_list_layout, parentViewGroup, false) as ProfileCollectedListView
    }

    @Module
    class CollectedListModule(view: ProfileCollectedListView, controller: CollectedListController) : ViewHolder<ProfileCollectedListView, CollectedListController>(view, controller) {

        @CollectedListBuilder.CollectedListScope
        @Provides
        fun providePresenter(): CollectedListPresenter {
            // Scoped, so every consumer in one component shares a single presenter bound to this
            // view.
            return CollectedListPresenter(view)
        }

        /**
         * Both adapters have the same type, so only the Named qualifier tells Dagger which one is
         * wanted; swapping the names would bind the note adapter to the tag list.
         */
        @CollectedListBuilder.CollectedListScope
        @Provides
        @Named("noteListAdapter")
        fun provideNoteListAdapter(): com.drakeet.multitype.MultiTypeAdapter {
            return com.drakeet.multitype.MultiTypeAdapter()
        }

        @CollectedListBuilder.CollectedListScope
        @Provides
        @Named("tagListAdapter")
        fun provideTagListAdapter(): com.drakeet.multitype.MultiTypeAdapter {
            return com.drakeet.multitype.MultiTypeAdapter()
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class CollectedListScope

    @CollectedListScope
    @Component(
            modules = [CollectedListModule::class],
            dependencies = [CollectedListDependency::class]
    )
    /**
     * Extends EmptyDependency and FootDependency so this component can be handed directly to
     * EmptyBuilder and FootBuilder.
     */
    interface CollectedListComponent : ControllerConsumer<CollectedListController>, EmptyDependency, FootDependency {

    }
}
