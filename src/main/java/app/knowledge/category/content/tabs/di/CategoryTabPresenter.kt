/*
 * Holds a category tab's section list and the letter index beside it. The getters look the views
 * up on each use. bindAdapter has to run before an index entry is tapped, because a tap casts the
 * list's layout manager to LinearLayoutManager.
 */
package app.knowledge.category.content.tabs.di

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.category.content.tabs.CategoryTabView

class CategoryTabPresenter(view: CategoryTabView) : ViewWrapper<CategoryTabView>(view) {

    private val list: RecyclerView
        get() = view.findViewById(R.id.categoryTabList)

    private val index: LinearLayout
        get() = view.findViewById(R.id.categoryAlphabetIndex)

    fun bindAdapter(adapter: MultiTypeAdapter) {
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
    }

    /** One entry a letter; tapping a letter scrolls its section to the top. */
    fun bindIndex(letters: List<String>) {
        // Old entries are cleared first, so binding again replaces the letters instead of
        // appending duplicates.
        index.removeAllViews()
        letters.forEachIndexed { position, letter ->
            val entry = TextView(view.context)
            entry.text = letter
            // Example: with letters [A, B, C], tapping B scrolls to position 1, and offset 0 puts
            // that section's top at the list's top.
            entry.setOnClickListener {
                (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            }
            index.addView(entry)
        }
    }

    fun showIndex(show: Boolean) {
        // GONE, not INVISIBLE, so the hidden index also gives up its space.
        index.visibility = if (show) View.VISIBLE else View.GONE
    }
}
