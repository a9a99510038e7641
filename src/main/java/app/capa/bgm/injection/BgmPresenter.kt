package app.capa.bgm.injection

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.components.music.linker.bgm.BgmView
import xy.utils.ext.showIf

/**
 * The background-music panel's view: the row of music and the line shown when it cannot load.
 */
class BgmPresenter(view: BgmView) : ViewWrapper<BgmView>(view) {

    private val list: RecyclerView = view.findViewById(R.id.bgmRecyclerView)
    private val error: TextView = view.findViewById(R.id.bgmErrorText)

    fun bindList(adapter: MultiTypeAdapter) {
        list.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        list.adapter = adapter
    }

    fun showList(adapter: MultiTypeAdapter, items: List<Any>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
        error.showIf(false)
        list.showIf(true)
    }

    fun refreshList() {
        list.adapter?.notifyDataSetChanged()
    }

    fun showError() {
        list.showIf(false)
        error.showIf(true)
    }

    fun noMusicName(): String = view.context.getString(R.string.capa_bgm_no_music)
}
