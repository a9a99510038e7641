/*
 * Lookups for the video load bar: the play toggle, the seek bar, the break markers and the run and
 * total time texts. Each is found anew on the receiver View.
 */
package kotlinx.android.synthetic.main.capa_video_sticker_loadbar_layout.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.lorvodex.capa.lib.R

/** The play toggle of capa_video_sticker_loadbar_layout. */
val View.videoStopImage: ImageView
    get() = findViewById(R.id.videoStopImage)

/**
 * A plain SeekBar; callers set its range and progress.
 */
val View.videoLoadBar: SeekBar
    get() = findViewById(R.id.videoLoadBar)

/** The break markers laid over the seek track. */
val View.videoBreakLayout: FrameLayout
    get() = findViewById(R.id.videoBreakLayout)

val View.runTimeText: TextView
    get() = findViewById(R.id.runTimeText)

val View.totalTimeText: TextView
    get() = findViewById(R.id.totalTimeText)
