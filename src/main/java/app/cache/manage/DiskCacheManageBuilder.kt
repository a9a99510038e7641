/*
 * Builds the disk cache screen: it inflates the view, creates a controller, and builds a Dagger
 * component from a module over view, controller and activity plus the outside dependency,
 * returning a router that holds all three.
 */
package app.cache.manage

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ViewBuilder
import com.lorvodex.resource_library.R
import com.lorvodex.resource_library.cache_manage.DiskCacheManageActivity
import com.lorvodex.resource_library.cache_manage.DiskCacheManageView

class DiskCacheManageBuilder constructor(dependency: DiskCacheManageDependency) :
        ViewBuilder<DiskCacheManageView, DiskCacheManageRouter, DiskCacheManageDependency>(dependency) {
    fun build(parentView: ViewGroup, activity: DiskCacheManageActivity): DiskCacheManageRouter {
        val view = inflate2(parentView)
        // The module and the router share this one controller instance.
        val interactor = DiskCacheManageController()
        val component = DaggerDiskCacheComponent.builder()
                .cacheModule(DiskCacheManageModule(view, interactor, activity))
                .dependencyModule(dependency)
                .build()
        return DiskCacheManageRouter(view, interactor, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): DiskCacheManageView {
        // The view is not attached to the parent here; the cast throws if the layout root is not a
        // DiskCacheManageView.
        return inflater.inflate(R.layout.resource_disk_cache_manage_activity, parentViewGroup, false) as DiskCacheManageView
    }
}
