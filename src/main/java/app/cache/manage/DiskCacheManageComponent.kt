/*
 * Activity-scoped Dagger component that wires the outside dependency and module, and consumes the
 * controller.
 */
package app.cache.manage

import app.core.controller.ControllerConsumer
import dagger.Component

@ActivityScope
@Component(dependencies = [DiskCacheManageDependency::class], modules = [DiskCacheManageModule::class])
interface DiskCacheManageComponent : ControllerConsumer<DiskCacheManageController> {
}
