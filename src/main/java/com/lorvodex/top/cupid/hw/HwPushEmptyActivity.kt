/*
 * Receives a push tap for this vendor channel and forwards it: onCreate passes the payload and
 * push_id extras to PushDispatcher, and the activity finishes once paused, with no transition
 * animations.
 */
package com.lorvodex.top.cupid.hw

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import shared.core.push.entry.PushDispatcher

class HwPushEmptyActivity : AppCompatActivity() {
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        intent?.run {
            // Absent extras become empty strings before dispatch.
            val payload = getStringExtra("payload") ?: ""
            val pushId = getStringExtra("push_id") ?: ""
            PushDispatcher.handlePush(this@HwPushEmptyActivity, payload, pushId)
        } ?: PushDispatcher.handleEmptyIntent(this)
    }

    override fun onPause() {
        super.onPause()
        finish()
    }
}
