/*
 * Builds the selection bar's piece and returns an AlbumEntranceRouter holding the view, a new
 * AlbumEntranceController and a Dagger component. The component is made from the parent's
 * Dependency and from EntranceModule, which is bound to the freshly inflated view. The module
 * provides the presenter around this view and the MultiTypeAdapter for the row of picks.
 */
package capa.album.entrance

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.album.v2.di.AlbumRepo
import app.capa.tab.holder.item.TabItem
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import capa.album.model.AlbumItem2
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.album.v2.entrance.CapaAlbumEntranceView
import com.lorvodex.top.ui.widgets.SaveProgressView
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The album page's selection bar: the picked items in a row, the hint and the next-step buttons.
 */
class EntranceComponent(dependency: Dependency) :
    ViewBuilder<CapaAlbumEntranceView, AlbumEntranceRouter, EntranceComponent.Dependency>(dependency) {

    fun build(parentViewGroup: ViewGroup): AlbumEntranceRouter {
        val view = inflate2(parentViewGroup)
        // A new component is built on each call, with a module bound to the view inflated just
        // above.
        val component = DaggerAlbumEntranceComponent.builder()
            .setDependencies(dependency)
            .setModule(EntranceModule(view))
            .build()
        return AlbumEntranceRouter(view, AlbumEntranceController(), component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CapaAlbumEntranceView {
        // attachToRoot is false, so the parent places the view. The layout's root must be a
        // CapaAlbumEntranceView, or the cast throws.
        return inflater.inflate(R.layout.capa_album_entrance_layout, parentViewGroup, false) as CapaAlbumEntranceView
    }

    /**
     * Beyond what the grid needs, the bar also takes the SaveProgressView. On next step, the
     * controller passes it to the template builder and the importer.
     */
    interface Dependency {
        fun activity(): HostActivity
        fun repo(): AlbumRepo
        fun progressView(): SaveProgressView
        fun deleteItemEvents(): PublishSubject<AlbumItem2>
        fun tabBarEvents(): BehaviorSubject<TabItem>
    }

    interface EntranceComponentBuilder : ControllerConsumer<AlbumEntranceController>

    @Module
    class EntranceModule(private val view: CapaAlbumEntranceView) {
        @Provides
        fun albumEntrancePresenter() = AlbumEntrancePresenter(view)

        /**
         * Each call returns a new adapter. The controller registers its AlbumItem2 binder on
         * whichever adapter it is given.
         */
        @Provides
        fun albumAdapter() = MultiTypeAdapter()
    }
}
