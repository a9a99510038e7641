package profile

import android.content.Context
import android.view.ViewGroup

import app.base.HostActivity
import app.core.controller.ComponentView
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.profile.proxy.ProfileProxyImpl
import moduleloader.capa.BaseModule
import moduleloader.capa.ModuleHandle

class ProfileModuleImpl(moduleEntry: ModuleHandle<ProfileComponent>) : BaseModule(moduleEntry), ProfileComponent {

    /**
     * The profile page, as the module's proxy builds it.
     */
    override fun createProfile(parentComponent: ProfileDataSource, parentViewGroup: ViewGroup, source: String, userId: String, activity: HostActivity): ComponentView<*, *, *, *>? {
        return ProfileProxyImpl.createProfile(parentComponent, parentViewGroup, source, userId, activity)
    }

    override fun onContextReady(context: Context?) {
        // Mark the module as initialized only when the init route could be opened
        if (Routers.build("profile_init").open(context)) {
            getModuleEntry().markInitialized()
        }
    }

}
