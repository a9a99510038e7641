package profile

import android.content.Context
import android.view.ViewGroup

import app.base.HostActivity
import app.core.controller.ComponentView
import com.lorvodex.android.xhscomm.router.Routers
import moduleloader.capa.BaseModule
import moduleloader.capa.ModuleHandle

class ProfileModuleImpl(moduleEntry: ModuleHandle<ProfileComponent>) : BaseModule(moduleEntry), ProfileComponent {

    /**
     * Always returns null; callers must cope with a missing profile view.
     */
    override fun createProfile(parentComponent: ProfileDataSource, parentViewGroup: ViewGroup, source: String, userId: String, activity: HostActivity): ComponentView<*, *, *, *>? {
        return null
    }

    override fun onContextReady(context: Context?) {
        // Mark the module as initialized only when the init route could be opened
        if (Routers.build("profile_init").open(context)) {
            getModuleEntry().markInitialized()
        }
    }

}
