/*
 * Wraps the inflated TimeCropView and exposes its child widgets and click streams by view id. Each
 * call looks the view up again.
 */
package app.capa.videotemplate.crop.time.di

import android.widget.ImageButton
import android.widget.TextView
import app.core.controller.ViewWrapper
import xy.utils.ext.throttleClicks
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videotemplate.crop.time.TimeCropView
import com.lorvodex.capa.v2.feature.crop.video.widget.VideoCropTrimmerView
import io.reactivex.Observable

class TimeCropViewHolder(view: TimeCropView) : ViewWrapper<TimeCropView>(view) {

    /**
     * The crop-button and close-button streams both come through the throttleClicks extension.
     */
    fun getCropClicks(): Observable<Unit> {
        return view.findViewById<ImageButton>(R.id.cropVideoBtn).throttleClicks()
    }

    /**
     * Nullable because findViewById returns null when the layout has no view with this id.
     */
    fun getCropHintView(): TextView? {
        return view.findViewById(R.id.videoCropHint)
    }


    fun getCropTimeView(): TextView? {
        return view.findViewById(R.id.videoCropTimeTv)
    }

    fun getTrimmerView(): VideoCropTrimmerView? {
        return view.findViewById(R.id.videoCropTrimmer)
    }

    fun getCloseClicks(): Observable<Unit> {
        return view.findViewById<ImageButton>(R.id.closeVideoCrop).throttleClicks()
    }
}
