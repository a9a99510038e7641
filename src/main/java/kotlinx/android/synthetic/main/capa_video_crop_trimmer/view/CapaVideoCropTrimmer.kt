package kotlinx.android.synthetic.main.capa_video_crop_trimmer.view

import android.view.View
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.crop.video.widget.KeyFrameMaskView
import com.lorvodex.capa.v2.feature.crop.video.widget.VideoKeyFrameView

/** The thumbnail strip of capa_video_crop_trimmer. */
val View.trimmerScrollView: VideoKeyFrameView
    get() = findViewById(R.id.trimmerScrollView)

/** The window over the strip that shows the part kept and the play line. */
val View.keyFrameMaskView: KeyFrameMaskView
    get() = findViewById(R.id.keyFrameMaskView)

/** The shade left of the window. */
val View.leftMaskView: View
    get() = findViewById(R.id.leftMaskView)

/** The shade right of the window. */
val View.rightMaskView: View
    get() = findViewById(R.id.rightMaskView)
