/*
 * RecyclerView that installs a vertical LinearLayoutManager at construction, which the presenter's
 * scrollToPosition needs. @JvmOverloads supplies the usual View constructors.
 */
package app.knowledge.release

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class KnowledgeChannelView @JvmOverloads  constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    init {
        layoutManager = LinearLayoutManager(context)
    }
}
