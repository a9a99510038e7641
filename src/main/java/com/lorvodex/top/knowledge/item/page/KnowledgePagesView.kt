/*
 * Declares a page view that adds nothing of its own, so it behaves exactly like KnowledgeItemView.
 */
package com.lorvodex.top.knowledge.item.page

import android.content.Context
import android.util.AttributeSet

import com.lorvodex.top.knowledge.widget.KnowledgeItemView

class KnowledgePagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : KnowledgeItemView(context, attrs, defStyle) {

}
