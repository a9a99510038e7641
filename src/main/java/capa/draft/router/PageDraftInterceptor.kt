/*
 * Base router interceptor that first looks up a draft session for the page, then leaves the
 * routing decision to the subclass. When the A/B check reports the old flow, it builds source
 * properties from that session. The router receives whatever interceptPage returns.
 */
package capa.draft.router

import android.content.Context
import android.os.Bundle

import com.lorvodex.android.xhscomm.router.RouterBuilder
import com.lorvodex.android.xhscomm.router.page.Page
import com.lorvodex.android.xhscomm.router.page.PageInterceptor

import app.init.CapaAbConfig
import capa.session.CapaSession

abstract class PageDraftInterceptor<T : Page> : PageInterceptor<T>() {

    override fun intercept(context: Context, page: T, builder: RouterBuilder): Boolean {
        // Runs on every page before interceptPage, so resolveDraftSource must return a session for
        // any page this interceptor receives.
        recordDraftSource(page)
        return interceptPage(context, page, builder)
    }

    abstract fun resolveDraftSource(page: T): CapaSession

    abstract fun interceptPage(context: Context, page: T, builder: RouterBuilder): Boolean

    private fun recordDraftSource(page: T) {
        val session = resolveDraftSource(page)

        val isNewCapa = CapaAbConfig.isNewCapa()
        if (!isNewCapa) {
            // The bundle is built but not passed on.
            val properties = Bundle().apply {
                putString("source_type", "re_edit")
                putString("source", session.source)
            }
        }
    }
}
