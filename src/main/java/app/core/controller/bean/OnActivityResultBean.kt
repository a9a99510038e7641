package app.core.controller.bean

import android.content.Intent

/**
 * One result delivered to onActivityResult, handed on to the observers of the host.
 */
class OnActivityResultBean(val requestCode: Int, val resultCode: Int, val data: Intent?) {

    fun resultCode(): Int = resultCode
}
