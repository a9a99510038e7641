package com.app.common.ext

import android.app.Activity
import android.content.Context

/**
 * Runs [block] only while [context] can still show something: an activity that is finishing or
 * destroyed (a late network answer) skips it.
 */
fun runWithContext(context: Context, block: () -> Unit) {
    if (context is Activity && (context.isFinishing || context.isDestroyed)) {
        return
    }
    block()
}
