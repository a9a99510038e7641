/*
 * Throttles captcha prompts and sends their result out to every waiting caller. showCaptcha queues
 * the caller's callback and opens the captcha route. notifyResult later delivers one result code
 * to each queued callback and empties the queue. A caller rejected by the throttle gets
 * FAIL_OF_MULTI at once and is not queued.
 */
package network.captcha

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.utils.XYUtilsCenter

object CaptchaManager {

    const val FAIL_OF_MULTI: Int = 2
    const val SUCCESS: Int = 0
    const val FAIL_OF_API: Int = 1

    private var callbackList = ArrayList<CaptchaCallback<Int>>()
    var lastShowTime = 0L

    private inline fun <reified T : Activity> Context.launchActivity(bundle: Bundle) {
        val intent = Intent(this, T::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtras(bundle)
        this.startActivity(intent)
    }

    fun addCallback(callback: CaptchaCallback<Int>) {
        callbackList.add(callback)
    }

    /**
     * notify result to every registered callback, then clear them
     */
    fun notifyResult(result: Int) {
        for (callback in callbackList) {
            callback.onResult(result)
        }
        callbackList.clear()
    }

    fun showCaptcha(context: Context, from: String?, callback: CaptchaCallback<Int>?) {
        // For example, with lastShowTime at 10000 ms, a call at 13000 ms of elapsed realtime is
        // rejected and one at 15000 ms passes.
        if (SystemClock.elapsedRealtime() - lastShowTime < 5000) {
            //两次弹出时间间隔需要5s以上
            callback?.onResult(FAIL_OF_MULTI)
            return
        }
        callback?.apply {
            addCallback(this)
        }
        // When the app is not in the foreground, no screen opens, but the callback stays queued
        // until notifyResult runs.
        if (XYUtilsCenter.isForeground()) {
            Routers.build("redtop://captcha").with(Bundle().apply {
                putString("from", from)
            }).open(context)
        }
    }

    interface CaptchaCallback<T> {
        fun onResult(result: T)
    }
}
