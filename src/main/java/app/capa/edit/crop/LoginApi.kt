package app.capa.edit.crop

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropView
import com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.CropVideoLayout
import io.reactivex.Observable
import xy.utils.ext.showIf
import xy.utils.ext.throttleClicks

/**
 * The crop panel's presenter (the name its injector, CropControllerMembersInjector, gives it) over
 * CropView: the slice's range bar, the panel's done and cancel buttons, each taken once a second, and
 * the buttons that open its speed and transition parts, and the list of the video's clips.
 */
class LoginApi(view: CropView) : ViewWrapper<CropView>(view) {

    fun getCropVideoLayout(): CropVideoLayout = view.findViewById(R.id.cropVideoLayout)

    fun doneClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.doneCropBtn).throttleClicks(1000L)

    fun cancelClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.cancelCropBtn).throttleClicks(1000L)

    fun speedClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.cropSpeedBtn).throttleClicks()

    fun transitionClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.cropTransitionBtn).throttleClicks()

    fun showTransitionEntry(show: Boolean) = view.findViewById<TextView>(R.id.cropTransitionBtn).showIf(show)

    fun showSliceList(adapter: MultiTypeAdapter) = view.findViewById<RecyclerView>(R.id.sliceThumbListView).let {
        it.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        it.adapter = adapter
    }
}
