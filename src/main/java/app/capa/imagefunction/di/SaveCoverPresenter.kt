/*
 * Turns taps on the save-cover button into an Observable, passing a 2000 ms interval to
 * throttleClicks to damp rapid repeated taps.
 */
package app.capa.imagefunction.di

import android.widget.TextView
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.ImageFunctionView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

class SaveCoverPresenter(view: ImageFunctionView) : ViewWrapper<ImageFunctionView>(view) {

    /**
     * 处理保存封面点击事件
     */
    fun getSaveCoverClicks(): Observable<Unit> {
        return view.findViewById<TextView>(R.id.btnSaveCover).throttleClicks(2000L)
    }
}
