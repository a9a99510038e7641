package shared.core.push.entry

import android.app.Activity
import com.lorvodex.android.xhscomm.router.Routers
import org.json.JSONException
import org.json.JSONObject

/**
 * Opens what a tapped push notification points at: the "link" of its payload through the router, or
 * the app itself when the payload has none.
 */
object PushDispatcher {

    fun handlePush(activity: Activity, payload: String, pushId: String) {
        val link = try {
            JSONObject(payload).optString("link")
        } catch (e: JSONException) {
            ""
        }
        if (link.isEmpty() || !Routers.build(link).open(activity)) {
            handleEmptyIntent(activity)
        }
    }

    fun handleEmptyIntent(activity: Activity) {
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
            activity.startActivity(it)
        }
    }
}
