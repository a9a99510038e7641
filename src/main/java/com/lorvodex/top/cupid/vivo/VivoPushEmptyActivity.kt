/*
 * Hands a push from this vendor channel to PushDispatcher: onCreate reads the payload and push_id
 * extras, then onPause finishes the activity, and both entry and exit skip transition animations.
 */
package com.lorvodex.top.cupid.vivo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import shared.core.push.entry.PushDispatcher

class VivoPushEmptyActivity : AppCompatActivity() {
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        intent?.run {
            val payload = getStringExtra("payload") ?: ""
            val pushId = getStringExtra("push_id") ?: ""
            PushDispatcher.handlePush(this@VivoPushEmptyActivity, payload, pushId)
        } ?: PushDispatcher.handleEmptyIntent(this)
    }

    override fun onPause() {
        super.onPause()
        finish()
    }
}
