package kotlinx.android.synthetic.main.comment_list_layout.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.widgets.recyclerviewwidget.EmptyView
import com.telnono.notedetail.R
import com.telnono.notedetail.widget.CommentMirrorKeyboard

/** The list of comment_list_layout. */
val View.recyclerView: RecyclerView
    get() = findViewById(R.id.recyclerView)

/** The input bar of comment_list_layout. */
val View.mirrorComment: CommentMirrorKeyboard
    get() = findViewById(R.id.mirrorComment)

/** The empty view of comment_list_layout. */
val View.viewEmpty: EmptyView
    get() = findViewById(R.id.viewEmpty)
