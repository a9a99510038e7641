/*
 * A single ProfileProxy object, marked with ProxyService, whose one method builds the profile view
 * by wrapping the parent data source in ProfileComponent2 and passing it the view group, source,
 * user id and activity.
 */
package com.lorvodex.top.profile.proxy

import android.view.ViewGroup
import app.annotation.ProxyService
import app.base.HostActivity
import app.core.controller.ComponentView
import app.profile.di.ProfileComponent2
import profile.ProfileDataSource
import app.proxy.ProfileProxy

@ProxyService
object ProfileProxyImpl : ProfileProxy {
    /**
     * Returns whatever build returns, which the signature allows to be null.
     */
    override fun createProfile(
        parentComponent: ProfileDataSource,
        parentViewGroup: ViewGroup,
        source: String,
        userId: String,
        activity: HostActivity
    ): ComponentView<*, *, *, *>? =
        ProfileComponent2(parentComponent).build(parentViewGroup, source, userId, activity)
}
