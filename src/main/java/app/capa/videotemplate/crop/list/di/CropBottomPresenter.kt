/*
 * Exposes the wrapped PicListView's crop list and buttons: setupListView wires an adapter into the
 * horizontal list, and the cancel, done and time-adjust views become click Observables.
 */
package app.capa.videotemplate.crop.list.di

import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videotemplate.crop.list.PicListView
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

class CropBottomPresenter(view: PicListView) : ViewWrapper<PicListView>(view) {
    
    fun getPicListView() = view
    
    fun setupListView(adapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.cropListView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Item animations are disabled, so adapter updates redraw rows without animated
            // transitions.
            itemAnimator = null
            this.adapter = adapter
        }
    }
    
    /**
     * Each call looks the button up again and returns a new Observable. Cancel and done pass 1000
     * to throttleClicks, while time-adjust uses its default argument.
     */
    fun cancelClicks() : Observable<Unit> = view.findViewById<ImageButton>(R.id.cancelBtn).throttleClicks(1000)
    fun doneClicks() = view.findViewById<ImageButton>(R.id.doneBtn).throttleClicks(1000)
    fun timeAdjustClicks() = view.findViewById<ConstraintLayout>(R.id.timeAdjustBtn).throttleClicks()
}
