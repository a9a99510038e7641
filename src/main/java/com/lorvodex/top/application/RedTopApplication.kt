package com.lorvodex.top.application

import android.app.Application

/**
 * The app's Application: runs the startup code when the process starts, and the part that waits
 * for the user's consent once the privacy policy is agreed.
 */
class RedTopApplication : Application() {

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Called by the splash screen when the user agrees to the privacy policy.
     */
    fun onPrivacyAgreed() {
    }
}
