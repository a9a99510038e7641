package com.telnono.notedetail

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.widget.panel.PlayerPanel

/**
 * The video feed screen: the paged list of video notes, the back and profile buttons, and the
 * profile page as the panel's drawer.
 */
class VideoFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PlayerPanel(context, attrs) {

    override val drawerId: Int = R.id.videoFeedProfile

    val videoFeedList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.videoFeedList) }
    val backBtn: ImageView by lazy { findViewById<ImageView>(R.id.backBtn) }
    val rightBtn: ImageView by lazy { findViewById<ImageView>(R.id.rightBtn) }
}
