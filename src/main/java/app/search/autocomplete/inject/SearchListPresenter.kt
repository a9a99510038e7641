/*
 * Configures the suggestion list once, when it is constructed, with a linear layout manager and an
 * inset divider between rows. The adapter is attached later, when the controller calls
 * bindAdapter.
 */
package app.search.autocomplete.inject

import android.content.res.Resources
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.controller.ViewWrapper
import app.ui.music.DividerBuilder
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.xhstheme.R
import skin.utils.SkinResourceUtils

class SearchListPresenter(view: SearchRecyclerView) : ViewWrapper<SearchRecyclerView>(view) {

    init {
        view.layoutManager = LinearLayoutManager(view.context)
        val decoration = DividerBuilder.Builder()
            .orientation(1)
            .showFirstDivider(false)
            .showLastDivider(false)
            .dividerHeight(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    Resources.getSystem()
                        .getDisplayMetrics()
                ).toInt()
            )
            .marginStart(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
            .marginEnd(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
            .color(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel5))
            .build()
        view.addItemDecoration(decoration)
    }

    fun bindAdapter(adapter: MultiTypeAdapter) {
        // The controller calls this from its onAttach with its injected adapter.
        view.adapter = adapter
    }

}
