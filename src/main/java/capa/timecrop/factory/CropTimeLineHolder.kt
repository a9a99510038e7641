/*
 * Wraps a CropTimeLineView and exposes its next button clicks as a throttled stream, plus its
 * CropVideoLayout.
 */
package capa.timecrop.factory

import android.widget.TextView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.CropVideoLayout
import com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.croppanel.CropTimeLineView
import app.core.controller.ViewWrapper
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

class CropTimeLineHolder(view: CropTimeLineView) : ViewWrapper<CropTimeLineView>(view) {

    /**
     * 下一步按钮的点击事件，1 秒内只取一次
     */
    fun nextClicks(): Observable<Unit> {
        return view.findViewById<TextView>(R.id.videoCropNext).throttleClicks(1000L)
    }

    /**
     * Looks the layout up by id on every call instead of caching it, so callers get the current
     * child.
     */
    fun getCropVideoLayout() = view.findViewById<CropVideoLayout>(R.id.cropVideoLayout)

}
