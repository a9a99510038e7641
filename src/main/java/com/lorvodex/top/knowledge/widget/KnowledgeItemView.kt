package com.lorvodex.top.knowledge.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.lorvodex.top.knowledge.R

/**
 * A block of a knowledge channel (or one item in it): a vertical layout whose guide mark
 * (knowledgeItemGuide, where the layout has one) shows while the block is being guided to.
 */
open class KnowledgeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val viewCache = HashMap<Int, View?>()

    init {
        orientation = VERTICAL
    }

    fun showGuide(show: Boolean) {
        findViewById<View>(R.id.knowledgeItemGuide)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The child with the given id, looked up once.
     */
    fun findCachedViewById(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
}
