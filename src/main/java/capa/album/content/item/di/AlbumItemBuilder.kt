/*
 * Builds one album media item: it inflates the view, creates a controller and a Dagger component
 * that joins the parent-supplied dependency with a per-item module, then returns a router holding
 * all three. The module hands the presenter, the data-update stream and the lifecycle stream to
 * whatever the component injects into the controller, so each built item gets its own presenter
 * and streams scoped to its own component.
 */
package capa.album.content.item.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.album.v2.di.AlbumRepo
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.drakeet.multitype.MultiTypeAdapter
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.album.v2.content.item.CapaAlbumItemView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Scope

class AlbumItemBuilder(dependency: AlbumItemDependency) :
    ViewBuilder<CapaAlbumItemView, AlbumItemRouter, AlbumItemBuilder.AlbumItemDependency>(
        dependency
    ) {

    /**
     * Supplied by the parent; the component exposes these three objects to anything it injects.
     */
    interface AlbumItemDependency {
        fun activity(): HostActivity

        fun repo(): AlbumRepo

        fun adapter(): MultiTypeAdapter
    }

    @Component(
        dependencies = [AlbumItemDependency::class],
        modules = [AlbumItemModule::class]
    )
    /**
     * Ties the component to AlbumItemScoped, so each scoped provision below is created once per
     * component instance, that is, once per built item.
     */
    @AlbumItemScoped
    interface AlbumItemComponent : ControllerConsumer<AlbumItemController>

    @Module
    class AlbumItemModule(
        view: CapaAlbumItemView,
        controller: AlbumItemController,
        private val updateObservable: Observable<Triple<() -> Int, AlbumMediaItem, Any?>>,
        private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ) : ViewHolder<CapaAlbumItemView, AlbumItemController>(view, controller) {

        @Provides
        @AlbumItemScoped
        fun provideInteractor() = AlbumItemPresenter(view)

        @Provides
        @AlbumItemScoped
        fun provideUpdateObservable(): Observable<Triple<() -> Int, AlbumMediaItem, Any?>> {
            return updateObservable
        }

        @Provides
        @AlbumItemScoped
        fun provideLifecycleObservable(): Observable<Pair<LifecycleEvent, Int>> {
            return lifecycleObservable
        }

    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class AlbumItemScoped

    fun build(
        parentViewGroup: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, AlbumMediaItem, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): AlbumItemRouter {
        val view = inflate2(parentViewGroup)
        // the same controller instance goes to the module and to the router
        val controller = AlbumItemController()
        val component = DaggerAlbumItemComponent.builder()
            .dataModule(dependency)
            .appModule(
                AlbumItemModule(
                    view,
                    controller,
                    updateObservable,
                    lifecycleObservable
                )
            )
            .build()
        return AlbumItemRouter(view, controller, component)
    }

    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): CapaAlbumItemView {
        // Inflates without attaching to the parent; the cast throws ClassCastException if the
        // layout's root is not a CapaAlbumItemView.
        return inflater
            .inflate(
                R.layout.capa_album_meida_item_layout,
                parentViewGroup, false
            ) as CapaAlbumItemView

    }

}
