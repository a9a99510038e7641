/*
 * Writes an item's like count, formatted by formatCount, into a TextView, and invoke just calls
 * bindLikeCount so the binder can be passed as a plain function.
 */
package app.notedetail.like

import android.widget.TextView
import app.core.common.format.formatCount
import notedetail.comment.ui.model.CommentLoadingItem

/**
 * 类型：(TextView) -> Unit
 * 功效：喜欢计数绑定器
 * 描述：更新喜欢计数内容
 */
class LikeCountBinder(private val item: CommentLoadingItem) : (TextView) -> Unit {
  fun bindLikeCount(textView: TextView) {
    textView.text =  formatCount(item.data.likeCount)
  }

  override fun invoke(textView: TextView) {
    bindLikeCount(textView)
  }
}
