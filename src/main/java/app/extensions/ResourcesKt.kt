package app.extensions

import androidx.annotation.StringRes
import com.lorvodex.utils.XYUtilsCenter

/**
 * The string this resource id names, in the app's current configuration.
 */
fun @receiver:StringRes Int.resolveString(): String = XYUtilsCenter.getApp().getString(this)
