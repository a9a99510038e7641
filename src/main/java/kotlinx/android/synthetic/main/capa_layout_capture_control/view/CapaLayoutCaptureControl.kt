/*
 * Typed lookups for the capture control layout, each an extension on the layout's root View. Every
 * read runs findViewById again, so code that uses a view often should keep the result. The
 * non-null types assume that each id is present under the receiver. scriptVideoLayout is the only
 * nullable lookup.
 */
package kotlinx.android.synthetic.main.capa_layout_capture_control.view

import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.capture.layout.VideoScriptPreview
import com.lorvodex.capa.lib.newcapa.capture.widget.CameraTakeView
import com.lorvodex.capa.lib.newcapa.capture.widget.NewCameraBottomLayout
import com.lorvodex.capa.lib.newcapa.capture.widget.NewCameraTopLayout
import com.lorvodex.capa.lib.newcapa.capture.widget.PermissionDeniedLayout
import com.lorvodex.capa.lib.newcapa.capture.widget.SelectScriptView
import com.lorvodex.capa.lib.newcapa.capture.widget.VideoTemplateView

val View.cameraMaskView: View
    get() = findViewById(R.id.cameraMaskView)

val View.newCameraTopLayout: NewCameraTopLayout
    get() = findViewById(R.id.newCameraTopLayout)

/** Null until the script preview's stub is inflated. */
val View.scriptVideoLayout: VideoScriptPreview?
    get() = findViewById(R.id.scriptVideoLayout)

val View.selectScriptBtn: TextView
    get() = findViewById(R.id.selectScriptBtn)

/**
 * Declared non-null, so callers expect this view in the layout whether or not permission was
 * denied.
 */
val View.permissionDeniedLayout: PermissionDeniedLayout
    get() = findViewById(R.id.permissionDeniedLayout)

val View.videoRecordingBar: FrameLayout
    get() = findViewById(R.id.videoRecordingBar)

val View.videoRecordingSeekBar: SeekBar
    get() = findViewById(R.id.videoRecordingSeekBar)

/**
 * capa_video_sticker_loadbar_layout also defines videoBreakLayout in another package, so the
 * import decides which layout's id a caller resolves.
 */
val View.videoBreakLayout: FrameLayout
    get() = findViewById(R.id.videoBreakLayout)

val View.videoTemplateView: VideoTemplateView
    get() = findViewById(R.id.videoTemplateView)

val View.selectPropView: View
    get() = findViewById(R.id.selectPropView)

val View.cameraTakeView: CameraTakeView
    get() = findViewById(R.id.cameraTakeView)

val View.newCameraBottomLayout: NewCameraBottomLayout
    get() = findViewById(R.id.newCameraBottomLayout)

val View.selectScriptView: SelectScriptView
    get() = findViewById(R.id.selectScriptView)
