package app.cache.manage

import app.core.controller.ComponentView
import com.lorvodex.resource_library.cache_manage.DiskCacheManageView

/**
 * The disk cache screen's view with its controller and component.
 */
class DiskCacheManageRouter(
    view: DiskCacheManageView,
    controller: DiskCacheManageController,
    component: DiskCacheManageComponent
) : ComponentView<DiskCacheManageView, DiskCacheManageController, DiskCacheManageRouter, DiskCacheManageComponent>(
    view, controller, component
)
