/*
 * Dagger module that holds the screen's view and controller and provides the activity and a
 * presenter built on that view.
 */
package app.cache.manage

import app.base.HostActivity
import app.core.controller.ViewHolder
import com.lorvodex.resource_library.cache_manage.DiskCacheManageActivity
import com.lorvodex.resource_library.cache_manage.DiskCacheManageView
import dagger.Module
import dagger.Provides

@Module
class DiskCacheManageModule(view: DiskCacheManageView, controller: DiskCacheManageController, val activity: DiskCacheManageActivity) : ViewHolder<DiskCacheManageView, DiskCacheManageController>(view, controller) {

    /**
     * Exposes the stored activity under its HostActivity type.
     */
    @ActivityScope
    @Provides
    fun getActivityContext(): HostActivity {
        return activity
    }

    /**
     * Scoped, so each component creates one presenter and reuses it.
     */
    @ActivityScope
    @Provides
    fun getInteractor(): DiskCacheManagePresenter {
        return DiskCacheManagePresenter(this.view)
    }
}
