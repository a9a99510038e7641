package com.lorvodex.top.router.pages

import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * A note (NoteDetailActivity): "normal" notes show as images, others as the video feed.
 */
@Parcelize
class NoteDetailPage(val noteId: String, val source: String, val noteType: String) : Page() {

    override val url: String
        get() = "redtop://note_detail"

    override fun getTarget(): Target = Target("com.telnono.notedetail.v2.NoteDetailActivity")
}
