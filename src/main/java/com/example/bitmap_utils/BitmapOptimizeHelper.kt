package com.example.bitmap_utils

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.ref.Reference

/**
 * Shared helpers of the bitmap options. [gson] writes the options for the logs and leaves out
 * what they hold weakly (callbacks and listeners), which are no values.
 */
object BitmapOptimizeHelper {
    val gson: Gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean = Reference::class.java.isAssignableFrom(f.declaredClass)
        override fun shouldSkipClass(clazz: Class<*>): Boolean = false
    }).create()
}
