/*
 * Sets up a StyleView's horizontal style list and exposes its controls to the caller. The
 * constructor attaches a layout manager, the given adapter and a spacing decoration to the list.
 * The other methods offer throttled tap streams for the reload, save and cancel controls, and
 * visibility switches for the progress bar, the list and the reload button. Each method looks its
 * child view up by id on every call.
 */
package capa.onekeystyle.di

import android.content.res.Resources
import android.util.TypedValue
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import capa.core.timeformat.decoration.SpacingItemDecoration
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.StyleView
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.Observable
import xy.utils.ext.setVisible
import xy.utils.ext.throttleClicks

class StyleViewHolder(view: StyleView, adapter: MultiTypeAdapter) : ViewWrapper<StyleView>(view) {
    init {
        with(view) {
            // The list scrolls horizontally and is not reversed.
            findViewById<RecyclerView>(R.id.styleListView).layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.styleListView).adapter = adapter
            // Both gaps convert from dp to whole pixels using the system display metrics rather
            // than the view's context. At density 2.0 they come out as 32 px and 12 px, and toInt
            // drops any fraction.
            findViewById<RecyclerView>(R.id.styleListView).addItemDecoration(
                SpacingItemDecoration(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt()
                )
            )
        }
    }

    /**
     * The same button also has showReloadButton to control its visibility.
     */
    fun reloadClicks(): Observable<Unit> {
        return view.findViewById<Button>(R.id.reloadButton).throttleClicks()
    }

    fun saveClicks(): Observable<Unit> {
        return view.findViewById<ImageView>(R.id.saveTv).throttleClicks()
    }

    /**
     * The three visibility methods work separately, and nothing here keeps loading, list and
     * reload states consistent with each other.
     */
    fun showLoading(isShow: Boolean) {
        with(view.findViewById<ProgressBar>(R.id.loadingProgress)) {
            this.setVisible(isShow)
        }
    }

    fun showStyleList(isShow: Boolean) {
        with(view.findViewById<RecyclerView>(R.id.styleListView)) {
            this.setVisible(isShow)
        }
    }

    fun showReloadButton(isShow: Boolean) {
        with(view.findViewById<Button>(R.id.reloadButton)) {
            this.setVisible(isShow)
        }
    }

    fun cancelClicks(): Observable<Unit> {
        return view.findViewById<ImageView>(R.id.cancelTv).throttleClicks()
    }
}
