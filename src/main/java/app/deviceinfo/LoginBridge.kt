/*
 * Gives login state and account data to callers as JsonObject results. login answers 0 at once for
 * a signed-in user. Otherwise it subscribes to the first login-status emission and then opens the
 * delayed-login page, so the answer arrives later: 0 if that emission is LOGGEDIN, -1 for any
 * other status. getUserInfo sends account fields plus the last location, or an empty object when
 * no one is logged in.
 */
package app.deviceinfo

import android.app.Activity
import account.login.api.AccountManager
import account.login.api.model.LoginStatus
import fresco.extensions.resolveString
import app.photo.BridgeUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import lbs.location.LbsManager
import com.google.gson.JsonObject
import com.uber.autodispose.ScopeProvider
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.R
import com.lorvodex.top.router.pages.DelayLoginPage
import com.lorvodex.top.router.pages.Page
import com.lorvodex.top.router.pages.toBundle
import com.lorvodex.utils.XYUtilsCenter

object LoginBridge {
    fun login(activity: Activity, type: Int, callback: (JsonObject) -> Unit){
        val result = JsonObject()
        if (AccountManager.isLoggedIn) {
            result.addProperty("result", 0)
            callback.invoke(result)
            return
        }else{
            // take(1) means only the first emitted status decides the result, and the subscription
            // ends after it. ScopeProvider.UNBOUND leaves it unbound to any lifecycle. It is set
            // up before the page opens.
            AccountManager.getLoginStatusObservable().take(1).subscribeObservableWithCrashAndProvider(ScopeProvider.UNBOUND) { loginStatus ->
                when (loginStatus) {
                    LoginStatus.LOGGEDIN -> {
                        result.addProperty("result", 0)
                        callback.invoke(result)
                        return@subscribeObservableWithCrashAndProvider
                    }
                    else -> {
                        result.addProperty("result", -1)
                        callback.invoke(result)
                        return@subscribeObservableWithCrashAndProvider
                    }
                }
            }
            // The page is built from the caller's type, and a localized title is added to its
            // bundle under "page_title".
            val page: Page = DelayLoginPage(type)
            Routers.build(page.url).with(page.toBundle().apply { putString("page_title", resolveString(R.string.top_operation_activity_title)) }).open(activity)
        }
    }

    fun getUserInfo(callback: (JsonObject) -> Unit) {
        val userInfo = if (AccountManager.isLoggedIn) {
            buildUserInfo()
        } else {
            null
        }

        // A logged-out user yields an empty map, so the callback receives an empty JSON object
        // rather than null fields.
        callback(BridgeUtils.mapToJsonObject(userInfo ?: linkedMapOf()))
    }

    private fun buildUserInfo(): Map<String, Any?> {
        val args = hashMapOf<String, Any?>()

        // getAccountInfo may return null, in which case every account field is stored as null.
        val info = AccountManager.getAccountInfo()
        args["user_id"] = info?.userId
        args["is_real"] = info?.isReal
        args["age_stage"] = info?.ageStage
        args["wear_style"] = info?.wearStyle
        args["session_id"] = info?.session

        val app = XYUtilsCenter.getApplication()
        // -1 stands for "no location" when there is no application or no cached fix. For example,
        // a null lastLocation gives lat -1 and lon -1 as Ints, while real values are Doubles.
        if (app == null) {
            args["lat"] = -1
            args["lon"] = -1
        } else {
            val location = LbsManager.get(app).lastLocation
            args["lat"] = location?.latitude ?: -1
            args["lon"] = location?.longitude ?: -1
        }

        return args
    }
}
