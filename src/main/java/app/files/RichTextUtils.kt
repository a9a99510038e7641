/*
 * Each function sets up a RichTextParser, attaches a click listener and turns raw text into a
 * SpannableStringBuilder. For mention spans, the listener finds an AtUser by nickname and opens
 * that user's ProfilePage through Routers. When no users were supplied, the first two functions
 * pass the content to onLinkClick instead. bindCommentRichText does not return its result; it
 * stores it on the comment.
 */
package app.files

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import app.entities2.AtUser
import app.entities2.CommentBean
import app.entities2.HashTagGroup
import app.hashtag.span.AbstractHashTagSpan
import app.hashtag.span.HashTagClickListener
import app.mention.span.AtMentionHandler
import app.mention.span.EmojiHandler
import app.richtext.span.RichTextParser
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.router.pages.ProfilePage
import com.lorvodex.top.router.pages.toBundle

fun parseRichText(context: Context, noteContent: String, ats: ArrayList<AtUser>?): SpannableStringBuilder {
  val parser = RichTextParser(context, false)
  parser.addRule(EmojiHandler(context))
  parser.addRule(AtMentionHandler(ats))
  parser.setRuleParams(object : HashTagClickListener<AbstractHashTagSpan> {
    override fun onTagClicked(span: AbstractHashTagSpan, text: String, content: String, tag: HashTagGroup.HashTag?) {
      // A click with no tag is ignored.
      if (tag == null) {
        return
      }
      if (span is AtMentionHandler) {
        if (ats != null && !ats.isEmpty()) {
          // The break means only the first user with a matching nickname has a page opened, even
          // if nicknames repeat.
          for (atUser in ats) {
            if (tag.name == atUser.nickname) {
              val page = ProfilePage(atUser.userid)
              Routers.build(page.url).with(page.toBundle()).open(context)
              break
            }
          }
        } else {
          // This branch runs when ats is null or empty, not when a nickname fails to match.
          onLinkClick(context, content)
        }
        return
      }
    }
  })
  return parser.parseSpannable(context, noteContent)
}

fun bindCommentRichText(context: Context, comment: CommentBean) {
  // comment.ats is given both to the parser and to the mention handler.
  val parser = RichTextParser(context, false, comment.ats)
  parser.addRule(AtMentionHandler(comment.ats))
  parser.addRule(EmojiHandler(context, true))
  parser.setRuleParams(object : HashTagClickListener<AbstractHashTagSpan> {
    override fun onTagClicked(span: AbstractHashTagSpan, text: String, content: String, tag: HashTagGroup.HashTag?) {
      if (tag == null) {
        return
      }
      if (span is AtMentionHandler) {
        if (comment.ats != null && !comment.ats.isEmpty()) {
          for (atUser in comment.ats) {
            // TextUtils.equals is true when both values are null and false when only one is, so a
            // missing name is handled without a null check.
            if (TextUtils.equals(tag.name, atUser.nickname)) {
              val page = ProfilePage(atUser.userid)
              Routers.build(page.url).with(page.toBundle()).open(context)
              break
            }
          }
        } else {
          onLinkClick(context, content)
        }
        return
      }
    }
  })
  val spannable = parser.parseSpannable(context, comment.content)
  // The spannable is stored on the comment instead of being returned.
  comment.richContent = spannable
}

fun parseNoteContent(context: Context, noteContent: String, ats: ArrayList<AtUser>?, hashTags: ArrayList<HashTagGroup.HashTag>?, id: String): SpannableStringBuilder {
  val parser = RichTextParser(context, ats)
  parser.setEnabled(true)
  parser.setRuleParams(object : HashTagClickListener<AbstractHashTagSpan> {
    override fun onTagClicked(span: AbstractHashTagSpan, text: String, content: String, tag: HashTagGroup.HashTag?) {
      if (tag != null) {
        if (span is AtMentionHandler) {
          if (ats != null) {
            // This function matches on the clicked content, not on tag.name, and takes the first
            // user that matches.
            var atUser = ats.firstOrNull { it.nickname == content }
            if (atUser != null) {
              // The tag is changed in place to hold the user's id before navigation.
              tag.id = atUser.userid
              val page = ProfilePage(atUser.userid)
              Routers.build(page.url).with(page.toBundle()).open(context)
            }
          }
        } else {
          if (hashTags != null) {
            for (hashTag in hashTags) {
              if (tag == hashTag) {
                break
              }
            }
          }
        }
      }
    }
  })
  return parser.parseSpannable(context, noteContent)
}

@SuppressLint("RxLeakedSubscription")
fun onLinkClick(context: Context, content: String) {
}
