/*
 * Extends the Material NavigationView without adding behaviour, passing all three constructor
 * arguments straight to it.
 */
package com.lorvodex.top.index.navigation

import android.content.Context
import android.util.AttributeSet

class NavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    com.google.android.material.navigation.NavigationView(context, attrs, defStyle)
