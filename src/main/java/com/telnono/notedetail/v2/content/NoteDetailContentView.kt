package com.telnono.notedetail.v2.content

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding3.view.clicks
import com.telnono.notedetail.R
import io.reactivex.Observable

/**
 * 笔记详情页 内容视图: the note's image content and comments under the title bar, the engage bar
 * at the bottom.
 */
class NoteDetailContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val engageBarContainer: FrameLayout get() = findViewById(R.id.engageBarContainer)
    val titleBarContainer: FrameLayout get() = findViewById(R.id.titleBarContainer)
    val imageContentContainer: FrameLayout? get() = findViewById(R.id.imageContentContainer)
    val noteLikeAnimation: LottieAnimationView get() = findViewById(R.id.noteLikeAnimation)
    val noteFeedRecyclerView: RecyclerView get() = findViewById(R.id.noteFeedRecyclerView)

    /** Empties the content's containers before a note's layout is attached. */
    fun resetLayout() {
        imageContentContainer?.removeAllViews()
        titleBarContainer.removeAllViews()
    }

    fun observeClicks(): Observable<Any> = clicks().map { it }
}
