/*
 * A category item view that adds nothing to KnowledgeItemView. Its overloaded constructors pass
 * context, attributes and style straight through.
 */
package com.lorvodex.top.knowledge.item.category

import android.content.Context
import android.util.AttributeSet
import com.lorvodex.top.knowledge.widget.KnowledgeItemView

class KnowledgeCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): KnowledgeItemView(context, attrs, defStyle) {

}
