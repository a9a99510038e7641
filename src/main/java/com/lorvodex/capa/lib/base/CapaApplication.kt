package com.lorvodex.capa.lib.base

import android.app.Application
import com.lorvodex.utils.XYUtilsCenter

/**
 * The application as the creation suite reaches it, for its contexts and strings.
 */
object CapaApplication {

    @get:JvmName("app")
    val app: Application
        get() = XYUtilsCenter.getApp()

    fun getApp(): Application = app

    fun getApplication(): Application = app

    fun getString(resId: Int): String = app.getString(resId)
}
