package com.lorvodex.bridgecore

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host's lifecycle calls reach the plugin that subscribed, not a copy of it. */
@RunWith(RobolectricTestRunner::class)
class XYHorizonInstanceTest {

    class Plugin : XYHorizonInstance() {
        val calls = mutableListOf<String>()
        override fun onStart() { calls += "start" }
        override fun onResume() { calls += "resume" }
    }

    @Test
    fun lifecycleCallsReachTheSubscribedPlugin() {
        val plugin = Plugin()
        plugin.addSubscriber()
        val deadline = System.currentTimeMillis() + 10_000
        while (!XYHorizonInstance.methodMapping.containsKey("onResume") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        synchronized(XYHorizonInstance.mSync) {} // the methods are mapped under this lock: wait till it is done

        XYHorizonInstance.onStartAll()
        XYHorizonInstance.onResumeAll()

        assertEquals(listOf("start", "resume"), plugin.calls)
    }
}
