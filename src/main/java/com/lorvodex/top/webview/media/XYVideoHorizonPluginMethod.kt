/*
 * Keeps a result callback, which getCallback returns, and an activity set through setActivity.
 * Both live in the companion object, so every instance shares them.
 */
package com.lorvodex.top.webview.media

import android.app.Activity
import app.subscribe.callback.ResultCallback
import com.lorvodex.bridgecore.XYHorizonInstance
import java.lang.ref.WeakReference

/**
 * XYVideoHorizonPluginMethod是一个Horizon插件方法，
 * 保存网页视频调用的回调和当前的网页Activity。
 */
class XYVideoHorizonPluginMethod : XYHorizonInstance() {

    companion object {
        private var callback: ResultCallback? = null
        /**
         * Held weakly, so this reference alone does not keep the activity alive.
         */
        private var activity: WeakReference<Activity>? = null

        fun getCallback(): ResultCallback? = callback

        fun setActivity(activity: WeakReference<Activity>) {
            this.activity = activity
        }
    }
}
