package com.lorvodex.xysocial.core.handler

import android.content.Intent
import app.share.switchmap.SsoHandler
import com.lorvodex.xysocial.core.SocialListener

/**
 * A platform's log-in handler: [login] starts it, the hosting activity forwards its results to
 * [onActivityResult], and [mListener] is told how it ends.
 */
abstract class XYSsoHandler : SsoHandler {

    lateinit var mListener: SocialListener

    abstract fun login()

    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    abstract fun isInstall(): Boolean
}
