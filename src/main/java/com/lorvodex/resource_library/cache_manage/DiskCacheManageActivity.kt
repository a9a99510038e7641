/*
 * Hosts the disk cache management screen: createComponentView builds its view through
 * DiskCacheManageBuilder with a dependency object, and the annotated companion launch function
 * starts the activity with a plain intent.
 */
package com.lorvodex.resource_library.cache_manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import app.base.HostActivity
import app.cache.manage.DiskCacheManageBuilder
import app.cache.manage.DiskCacheManageDependency
import app.core.controller.ComponentView
import l.d0.c.h.annotation.ParamMapping

class DiskCacheManageActivity : HostActivity() {

    companion object {

        @ParamMapping("xhsdiscover://resource_cache_manage")
        fun launch(context: Context, bundle: Bundle, requestCode: Int) {
            context.startActivity(Intent(context, DiskCacheManageActivity::class.java))
        }
    }

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        val dependency = CachePresenterFactory()
        return DiskCacheManageBuilder(dependency).build(parentViewGroup, this)
    }

    /**
     * The class declares no members, so it compiles only while DiskCacheManageDependency requires
     * nothing beyond its default implementations.
     */
    class CachePresenterFactory : DiskCacheManageDependency
}
