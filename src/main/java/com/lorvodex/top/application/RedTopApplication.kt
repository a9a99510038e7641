package com.lorvodex.top.application

import android.app.Application
import android.content.Context
import app.time.LocaleHelper
import app.privacy.PrivacyHelper
import app.startup.BaseStartup
import app.startup.NetworkStartup
import app.theme.skin.SkinContext
import app.storage3.KeyValueStore
import com.getkeepsafe.relinker.ReLinker
import com.lorvodex.utils.XYUtilsCenter
import lib.base.launch.task.StartupTask

/**
 * The app's Application. When the process starts it readies what every screen uses (the activity
 * registry and the key-value store); the startup tasks, which reach the network and the services,
 * run once the user has agreed to the privacy policy: at once when that was agreed before, else
 * when the splash screen reports the agreement.
 */
class RedTopApplication : Application() {

    private var startupDone = false

    /**
     * The app speaks the language chosen in the settings, else the system's.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.attachApplication(this, base))
    }

    override fun onCreate() {
        super.onCreate()
        XYUtilsCenter.init(this)
        // The skin manager: follows the system's night mode and re-skins the views that ask for it.
        SkinContext.init(this)
        // MMKV needs its native library; where that cannot load, the store keeps its values in
        // SharedPreferences.
        KeyValueStore.init(this, !loadsNativeLibrary("mmkv"))
        if (PrivacyHelper.isAgreed(this)) {
            onPrivacyAgreed()
        }
    }

    /**
     * Runs the startup tasks, in order, the first time it is called: init on each, then afterInit
     * on each.
     */
    fun onPrivacyAgreed() {
        if (startupDone) {
            return
        }
        startupDone = true
        val tasks: List<StartupTask> = listOf(BaseStartup(), NetworkStartup())
        tasks.forEach { it.init(this) }
        tasks.forEach { it.afterInit(this) }
    }

    private fun loadsNativeLibrary(name: String): Boolean = try {
        ReLinker.loadLibrary(this, name)
        true
    } catch (e: Throwable) {
        false
    }
}
