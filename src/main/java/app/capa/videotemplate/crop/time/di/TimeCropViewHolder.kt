package app.capa.videotemplate.crop.time.di

import android.widget.ImageButton
import android.widget.TextView
import app.core.controller.ViewWrapper
import xy.utils.ext.throttleClicks
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videotemplate.crop.time.TimeCropView
import com.lorvodex.capa.v2.feature.videotemplate.crop.time.VideoCropTrimmerView
import p.a.b0

class TimeCropViewHolder(view: TimeCropView) : ViewWrapper<TimeCropView>(view) {

    /**
     * Each call looks the button up again and returns a new throttled stream.
     */
    fun getCropClicks(): b0<Unit> {
        return containerView.findViewById<ImageButton>(R.id.cropVideoBtn).throttleClicks()
    }

    /**
     * Nullable because findViewById returns null when the id is missing from the inflated layout.
     */
    fun getCropHintView(): TextView? {
        return containerView.findViewById(R.id.videoCropHint)
    }


    fun getCropTimeView(): TextView? {
        return containerView.findViewById(R.id.videoCropTimeTv)
    }

    fun getTrimmerView(): VideoCropTrimmerView? {
        return containerView.findViewById(R.id.videoCropTrimmer)
    }

    fun getCloseClicks(): b0<Unit> {
        return containerView.findViewById<ImageButton>(R.id.closeVideoCrop).throttleClicks()
    }
}
