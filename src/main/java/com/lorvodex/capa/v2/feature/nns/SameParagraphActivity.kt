/*
 * Hosts the same-paragraph component and offers launch, which starts the page with the given
 * extras and asks for a result only when the caller is an Activity and requestCode is
 * non-negative.
 */
package com.lorvodex.capa.v2.feature.nns

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import capa.feature.nns.paragraph.di.SameParagraphBuilder

/**
 * The notes that use one sound (xhsdiscover://same_paragraph?id=...).
 */
class SameParagraphActivity : HostActivity() {

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? =
        SameParagraphBuilder(object : SameParagraphBuilder.ParagraphDependency {}).build(parentViewGroup, this)

    companion object {
        fun launch(context: Context, args: Bundle?, requestCode: Int) {
            val intent = Intent(context, SameParagraphActivity::class.java)
            // Null args add no extras.
            args?.let { intent.putExtras(it) }
            // A negative requestCode such as -1, or a context that is not an Activity, takes the
            // plain start.
            if (context is Activity && requestCode >= 0) {
                context.startActivityForResult(intent, requestCode)
            } else {
                // Starting from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK; an
                // Activity with requestCode -1 starts without it.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
