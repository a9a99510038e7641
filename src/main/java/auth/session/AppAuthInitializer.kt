/*
 * Concrete AuthSession built from an app id and key; its initialize only delegates to the
 * superclass.
 */
package auth.session

import android.content.Context

class AppAuthInitializer(appId: String, appKey: String) : AuthSession(appId, appKey) {
    override fun initialize(context: Context) {
        super.initialize(context)
    }
}
