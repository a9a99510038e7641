/*
 * Builds a router page: bundle extras are merged into the string params, the creator makes the
 * page, then the raw URI, extras and target id are set on it.
 */
package com.lorvodex.android.xhscomm.router.page

import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import app.log2.AppLog

object PageCreator {
    private const val tag = "PageCreator"

    fun create(rawUri: Uri, params: HashMap<String?, String?>, extras: Bundle?, pageClass: Class<out Page>?, pageCreator: PageInstanceCreator?): Page? {
        extras?.keySet()?.forEach {
            val key = it ?: return@forEach
            extras.get(key)?.let {
                // Binders are kept out of params but still reach the page extras through putAll.
                if (it !is IBinder) {
                    params[key] = it.toString()
                }
            }
        }

        // Returns null when no creator is given or it yields no page.
        return pageCreator?.toPage(params, pageClass)?.let {
            it.rawUri = rawUri.toString()
            extras?.let { bundle ->
                it.extra.putAll(bundle)
            }
            if (params.containsKey("def_target_id")) {
                // A key present with a null value gives an empty target id.
                val targetId = params["def_target_id"] ?: ""
                AppLog.debugApp(tag, "def_target_id: $targetId")
                it.targetId = targetId
            }
            it
        }
    }

}
