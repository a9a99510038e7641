package com.telnono.notedetail.v2.content.engagebar

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 笔记详情页 底部栏互动部分视图 EngageBarView
 */
class EngageBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle)
