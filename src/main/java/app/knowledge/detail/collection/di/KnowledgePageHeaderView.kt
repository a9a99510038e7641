/*
 * A plain RecyclerView subclass that serves as the header's list, with overloaded constructors for
 * code and XML.
 */
package app.knowledge.detail.collection.di

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class KnowledgePageHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {
}
