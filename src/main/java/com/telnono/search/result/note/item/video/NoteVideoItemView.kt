package com.telnono.search.result.note.item.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.redplayer.v2.RedVideoView
import com.telnono.search.R

/**
 * A search result's video note (search_note_video_content_layout): its title, the note's cover in
 * one container or its video playing in the other, and the play/pause button over the video.
 */
class NoteVideoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val tvTitle: TextView
        get() = findViewById(R.id.tvTitle)

    val imageContainer: FrameLayout
        get() = findViewById(R.id.imageContainer)

    val videoWidget: RedVideoView
        get() = findViewById(R.id.videoWidget)

    val videoContainer: View
        get() = findViewById(R.id.videoContainer)

    val noteCover: SimpleDraweeView
        get() = findViewById(R.id.noteCover)

    val playPauseContainer: View
        get() = findViewById(R.id.playPauseContainer)

    val ivPause: ImageView
        get() = findViewById(R.id.ivPause)
}
