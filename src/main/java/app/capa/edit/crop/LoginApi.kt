package app.capa.edit.crop

import android.widget.TextView
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropView
import com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.CropVideoLayout
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The crop panel's presenter (the name its injector, CropControllerMembersInjector, gives it) over
 * CropView: the slice's range bar and the panel's done and cancel buttons, each taken once a second.
 */
class LoginApi(view: CropView) : ViewWrapper<CropView>(view) {

    fun getCropVideoLayout(): CropVideoLayout = view.findViewById(R.id.cropVideoLayout)

    fun doneClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.doneCropBtn).throttleClicks(1000L)

    fun cancelClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.cancelCropBtn).throttleClicks(1000L)
}
