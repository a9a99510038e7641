package com.lorvodex.top.application

import abtest.AbTestManager
import android.app.Application
import android.content.Context
import app.time.LocaleHelper
import app.abtest.config.RemoteExperimentFetcherFactory
import app.abtest.config.RemoteFeatureFlagsFetcherFactory
import app.config2.ConfigStoreFactory
import app.configcenter.Config
import app.configcenter.ServerConfigFetcherFactory
import app.deeplink.page.PageCreator
import app.deeplink.page.PageRegistry
import app.fresco.cache2.FrescoCacheConfig
import app.init.ApplicationInitializer
import app.init.DelayedInitializer
import app.privacy.PrivacyHelper
import app.resource.cache.ResourceCache
import app.startup.AnalyticsStartup
import app.startup.BaseStartup
import app.startup.CapaStartup
import app.startup.ConfigStartup
import app.startup.CrashStartup
import app.startup.ImageStartup
import app.startup.LoggerStartup
import app.startup.MonitorStartup
import app.startup.NetworkStartup
import app.startup.PerformanceStartup
import app.startup.PushStartup
import app.startup.SessionStartup
import app.startup.ShareInitializer
import app.startup.WebViewInitializer
import app.startup.TrackerInitializer
import app.startup.TrackingStartup
import app.startup.WebStartup
import app.theme.skin.SkinContext
import app.storage3.KeyValueStore
import capa.login.switchmap.Controller
import capa.login.switchmap.NoteAutoRetryPost
import com.getkeepsafe.relinker.ReLinker
import com.google.gson.Gson
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.android.xhscomm.router.page.PagesProvider
import com.lorvodex.utils.XYUtilsCenter
import xy.utils.device.DeviceUtils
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
        // The device id and app id that the channel lookup (ChannelHelper) reads.
        XYUtilsCenter.supportProviderListener = object : XYUtilsCenter.SupportProviderListener {
            override val deviceId: String? get() = DeviceUtils.getDeviceId()
            override val appId: String? get() = packageName
        }
        // The skin manager: follows the system's night mode and re-skins the views that ask for it.
        SkinContext.init(this)
        // MMKV needs its native library; where that cannot load, the store keeps its values in
        // SharedPreferences.
        KeyValueStore.init(this, !loadsNativeLibrary("mmkv"))
        // Fresco's image pipeline with the app's memory cache settings, before any screen shows an image.
        FrescoCacheConfig.initFresco(this)
        // A/B flags and the config centre read what their last fetch stored; they fetch again once
        // the network is set up.
        AbTestManager.initialize(this, RemoteExperimentFetcherFactory, RemoteFeatureFlagsFetcherFactory)
        Config.init(this, ConfigStoreFactory(this), ServerConfigFetcherFactory, Gson())
        // The router's link pages, made from a link's parameters, before any screen opens a link.
        Routers.setPagesProvider(PagesProvider { PageRegistry.allPages })
        Routers.setPageInstanceProvider(PageCreator())
        if (PrivacyHelper.isAgreed(this)) {
            onPrivacyAgreed()
        }
    }

    /**
     * Runs the startup tasks, in order, the first time it is called: init on each, then afterInit
     * on each; then fetches the A/B flags and the configs and readies the resource cache.
     */
    fun onPrivacyAgreed() {
        if (startupDone) {
            return
        }
        startupDone = true
        val tasks: List<StartupTask> =
            listOf(BaseStartup(), MonitorStartup(), LoggerStartup(), ConfigStartup(),
                NetworkStartup(), WebStartup(), SessionStartup(), CrashStartup(), TrackerInitializer(),
                AnalyticsStartup(), CapaStartup(), ImageStartup(), PerformanceStartup(), PushStartup(),
                ShareInitializer(), WebViewInitializer(), TrackingStartup())
        tasks.forEach { it.init(this) }
        tasks.forEach { it.afterInit(this) }
        ApplicationInitializer(this).apply { onPrepare(); initModules() }
        DelayedInitializer().apply { onPrepare(); initModules() }
        Controller.FrequencyGuard.follow()
        NoteAutoRetryPost.submitRetryTask(this)
        AbTestManager.fetchAll()
        Config.clearAndUpdateAllData()
        ResourceCache.init()
    }

    private fun loadsNativeLibrary(name: String): Boolean = try {
        ReLinker.loadLibrary(this, name)
        true
    } catch (e: Throwable) {
        false
    }
}
