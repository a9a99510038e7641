package app.config4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens the screens that the router's links name (RouterMapping_*): each link's extras go to the
 * screen, started for a result when a request code (0 or more) is given. Screens are named by
 * class, so this table does not depend on every screen's code.
 */
object RouteLauncher {

    /** redtop://home: the index (home) screen. */
    @JvmStatic
    fun openHome(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.telnono.index.IndexActivity", args, requestCode)

    /** redtop://welcome: the login screen's welcome page. */
    @JvmStatic
    fun openWelcome(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.lorvodex.login.LoginActivity", args, requestCode)

    private fun open(context: Context, activityClass: String, args: Bundle, requestCode: Int) {
        val intent = Intent().setClassName(context, activityClass).putExtras(args)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (requestCode >= 0 && context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent)
        }
    }
}
