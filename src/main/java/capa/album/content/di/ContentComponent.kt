/*
 * Builds the album grid's piece and returns an AlbumContentLinker holding the view, a new
 * CapaAlbumContentController and a Dagger component. The component is made from ContentModule,
 * which is bound to the freshly inflated view, and from the parent's Dependency. Dependency lists
 * what the parent must supply. ContentModule supplies the presenter wrapped around this view and a
 * MultiTypeAdapter.
 */
package capa.album.content.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.album.v2.di.AlbumRepo
import app.capa.tab.holder.item.TabItem
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import capa.album.content.item.di.AlbumItemBuilder
import capa.album.model.AlbumItem2
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.capa.lib.R
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The album page's media grid: the photo and video tabs over the device's media, three a row.
 */
class ContentComponent(dependency: Dependency) :
    ViewBuilder<CapaAlbumContentView, AlbumContentLinker, ContentComponent.Dependency>(dependency) {

    fun build(parentViewGroup: ViewGroup): AlbumContentLinker {
        val view = inflate2(parentViewGroup)
        // A new component is built on each call, so every grid built gets its own module bound to
        // its own view.
        val component = DaggerAlbumContentComponent.builder()
            .appModule(ContentModule(view))
            .dataModule(dependency)
            .build()
        return AlbumContentLinker(view, CapaAlbumContentController(), component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CapaAlbumContentView {
        // attachToRoot is false, so the view comes back unattached and the parent places it. The
        // layout's root must be a CapaAlbumContentView, or the cast throws.
        return inflater.inflate(R.layout.capa_album_content_layout, parentViewGroup, false) as CapaAlbumContentView
    }

    /**
     * What the parent page hands in: the activity, the album repo, and the two event streams the
     * controller subscribes to.
     */
    interface Dependency {
        fun activity(): HostActivity
        fun repo(): AlbumRepo
        fun deleteItemEvents(): PublishSubject<AlbumItem2>
        fun tabBarEvents(): BehaviorSubject<TabItem>
    }

    /** The grid's component; its rows take their dependencies (activity, repo, adapter) from it. */
    interface AddTextInjector : ControllerConsumer<CapaAlbumContentController>, AlbumItemBuilder.AlbumItemDependency

    @Module
    class ContentModule(private val view: CapaAlbumContentView) {
        @Provides
        fun presenter() = AlbumContentPresenter(view)

        /**
         * Each call returns a new adapter; the provider itself keeps none.
         */
        @Provides
        fun adapter() = MultiTypeAdapter()
    }
}
