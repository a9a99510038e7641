/*
 * Builds the album screen: it inflates the view, creates the controller and an injection
 * component, and wraps all three in an AlbumRouter. The nested module gives the component objects
 * tied to this view and activity. Each of those objects is marked AlbumScope, so one instance is
 * shared within a component. The component is also the dependency for the entrance and content
 * child components.
 */
package app.capa.album.v2.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.tab.holder.item.TabItem
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.album.content.di.ContentComponent
import capa.album.entrance.EntranceComponent
import capa.album.model.AlbumItem2
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.album.v2.CapaAlbumView
import com.lorvodex.top.ui.widgets.SaveProgressView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class AlbumBuilder(dependency:GalleryDependency): ViewBuilder<CapaAlbumView,AlbumRouter,AlbumBuilder.GalleryDependency>(dependency) {

    /**
     * Each call makes a new view, controller and component, so two built screens never share
     * AlbumScope objects.
     */
    fun build(parentViewGroup:ViewGroup,activity:HostActivity):AlbumRouter{
        val view = inflate2(parentViewGroup)
        val controller=CapaAlbumController()
        val component = CapaAlbumComponentImpl.builder()
            .setDependency(dependency)
            .setModule(AlbumModule(view,controller,activity))
            .build()
        return AlbumRouter(view,controller,component)
    }


    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CapaAlbumView {
        // Passing false keeps the inflated view out of parentViewGroup. The cast needs the root of
        // capa_album_layout_v2 to be a CapaAlbumView, or it throws ClassCastException.
        return inflater.inflate(R.layout.capa_album_layout_v2,parentViewGroup,false) as CapaAlbumView
    }


    /**
     * Extending ViewHolder gives the provider methods access to view.
     */
    @Module
    class AlbumModule(view: CapaAlbumView, controller: CapaAlbumController, private val activity: HostActivity) :ViewHolder<CapaAlbumView,CapaAlbumController>(view,controller){

        @AlbumScope
        @Provides
        fun provideInteractor():AlbumInteractor{
            return AlbumInteractor(view)
        }

        @AlbumScope
        @Provides
        fun provideActivity(): HostActivity {
            return activity
        }

        /**
         * There is one subject per component, so all injected users publish to and observe the
         * same stream of album items. A PublishSubject replays nothing to late subscribers.
         */
        @AlbumScope
        @Provides
        fun provideEventSubject(): PublishSubject<AlbumItem2> {
            return PublishSubject.create()
        }

        @AlbumScope
        @Provides
        fun provideProgressView(): SaveProgressView {
            // Searches only inside the album view, so createAudioProgress must be in that view's
            // tree.
            return view.findViewById(R.id.createAudioProgress)
        }

        @AlbumScope
        @Provides
        fun provideAlbumStore(): AlbumRepo {
            return AlbumRepo()
        }



    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class AlbumScope

    @AlbumScope
    @Component(dependencies = [AlbumBuilder.GalleryDependency::class], modules = [AlbumBuilder.AlbumModule::class])
    interface AlbumComponent:ControllerConsumer<CapaAlbumController>,
        ContentComponent.Dependency,EntranceComponent.Dependency

    /**
     * Supplied by the parent. Because tabBarEvents is a BehaviorSubject, a new subscriber first
     * receives the latest tab item.
     */
    interface GalleryDependency{
        fun tabBarEvents():BehaviorSubject<TabItem>
    }
}
