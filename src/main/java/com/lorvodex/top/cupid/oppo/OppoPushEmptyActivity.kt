/*
 * Forwards a push opened through this vendor channel to PushDispatcher by reading the payload and
 * push_id extras in onCreate; the activity sets no layout and finishes as soon as it is paused.
 */
package com.lorvodex.top.cupid.oppo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import shared.core.push.entry.PushDispatcher

class OppoPushEmptyActivity : AppCompatActivity() {
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Passing zero for both animations suppresses the enter transition.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        intent?.run {
            val payload = getStringExtra("payload") ?: ""
            val pushId = getStringExtra("push_id") ?: ""
            PushDispatcher.handlePush(this@OppoPushEmptyActivity, payload, pushId)
        } ?: PushDispatcher.handleEmptyIntent(this)
    }

    override fun onPause() {
        super.onPause()
        finish()
    }
}
