package app.index.header.di

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.telnono.index.R
import com.telnono.index.home.header.HomeHeaderView

/**
 * The home tab's header: a row of entries over the channels, hidden while it has none, and the
 * guide animation over them.
 */
class HomeHeaderPresenter(view: HomeHeaderView) : ViewWrapper<HomeHeaderView>(view) {

    override fun onLoad() {
        super.onLoad()
        view.findViewById<RecyclerView>(R.id.headerList).layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setAdapter(adapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.headerList).adapter = adapter
    }

    fun setHeaderVisible(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun isHeaderVisible(): Boolean = view.visibility == View.VISIBLE

    fun setGuideShown(shown: Boolean) {
        view.setLottieShown(shown)
    }
}
