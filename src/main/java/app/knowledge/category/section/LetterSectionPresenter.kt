/*
 * Wraps a letter section's view: bindLetter puts the letter in the section's title, and
 * bindAdapter lays the section's list out as a grid of SPAN_COUNT columns before it hands the list
 * the adapter.
 */
package app.knowledge.category.section

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.category.content.tabs.section.LetterSectionView

class LetterSectionPresenter(view: LetterSectionView) : ViewWrapper<LetterSectionView>(view) {

    fun bindAdapter(adapter: MultiTypeAdapter) {
        val list = view.findViewById<RecyclerView>(R.id.letterSectionList)
        // With four columns, eight items fill two full rows of the grid.
        list.layoutManager = GridLayoutManager(view.context, SPAN_COUNT)
        list.adapter = adapter
    }

    fun bindLetter(letter: String) {
        view.findViewById<TextView>(R.id.letterSectionTitle).text = letter
    }

    companion object {
        private const val SPAN_COUNT = 4
    }
}
