/*
 * Shows a horizontal strip of music categories. On construction it inflates its layout, attaches a
 * horizontal RecyclerView to a lazily created adapter and pads itself. Callers then pass
 * categories and a listener through setData, which forwards both to that adapter.
 */
package com.lorvodex.capa.lib.music.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import capa.music.category2.CategoryAdapter
import app.core.capa.music.library.listener.CategoryListener
import app.bgm.CategoryBean
import xy.utils.device.DisplayUtils
import xy.utils.ext.ViewUtils
import com.lorvodex.capa.lib.R
import kotlinx.android.synthetic.main.capa_layout_music_category.view.*

class MusicLibraryCategoryView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    // First accessed in setupViews during init, so every later setData call updates this same
    // instance.
    private val cateGoryAdapter by lazy {
        CategoryAdapter()
    }

    init {
        // Must run before setupViews, because libraryCategoryRV and headerView resolve against the
        // children attached here.
        LayoutInflater.from(context).inflate(R.layout.capa_layout_music_category, this, true)
        setupViews()
    }

    private fun setupViews() {
        libraryCategoryRV.layoutManager = LinearLayoutManager(libraryCategoryRV.context, LinearLayoutManager.HORIZONTAL, false)
        libraryCategoryRV.adapter = cateGoryAdapter

        // Only the left and right edges get this padding. Top and bottom stay zero.
        val edDP = DisplayUtils.getDimensionPixelSize(context, R.dimen.xhs_theme_dimension_10)
        setPadding(edDP, 0, edDP, 0)

        ViewUtils.adjustView(headerView)
    }

    // Replaces the adapter's categories and listener together. A null listener is passed through
    // unchanged.
    fun setData(categoryList: List<CategoryBean>, mListener: CategoryListener?) {
        cateGoryAdapter.updateCategories(categoryList)
        cateGoryAdapter.setListener(mListener)
    }

}
