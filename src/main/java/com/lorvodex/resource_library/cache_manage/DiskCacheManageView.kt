package com.lorvodex.resource_library.cache_manage

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The root of the disk cache screen's layout.
 */
class DiskCacheManageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
