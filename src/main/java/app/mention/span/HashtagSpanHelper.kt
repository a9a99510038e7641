/*
 * Treats one fixed two-character marker, a tab followed by a newline, as the only tag. Every
 * lookup searches the base class's spannableText or plainText for that literal string.
 * createTagSpan draws the marker's first character as a 1-pixel-wide image, so it shows as
 * vertical space instead of text. The name-related hooks return null or do nothing, so no tag name
 * is ever extracted or built.
 */
package app.mention.span

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import app.entities2.HashTagGroup
import app.hashtag.span.HashTagSpanBase
import com.lorvodex.top.ui.R
import java.util.regex.Pattern

class HashtagSpanHelper : HashTagSpanBase() {
    companion object {
        /**
         * Literal marker that every lookup below matches as plain text; the private setter keeps
         * other classes from reassigning it.
         */
        var PATTERN: String = "\t\n"
            private set

        /** The tag as the rich text input knows it: the separator it deletes whole. */
        val defaultSeparator: String
            get() = PATTERN
    }

    private var START = 0
    /**
     * Used both as the span length in characters and as the drawable's width in pixels.
     */
    private val IMG_WIDTH = 1
    /**
     * Image height in dp, converted in createTagSpan, so 10 at density 3.0 gives 30px.
     */
    private val HEIGHT_OFFSET = 10

    override fun hasMatchingTag(): Boolean {
        val text = spannableText.toString()
        return text.contains(PATTERN)
    }

    override fun formatSpanText(spannableStringBuilder: SpannableStringBuilder): String? {
        return spannableStringBuilder.toString()
    }

    /**
     * Returns -1 when the marker is absent.
     */
    override fun findMatchingSpanStart(): Int {
        return spannableText.toString().indexOf(PATTERN)
    }

    /**
     * clickableText must hold at least one character, because both spans cover only index 0 to 1;
     * any later characters stay plain text.
     */
    override fun createTagSpan(context: Context, clickableText: String, isWhiteStyle: Boolean): SpannableStringBuilder {
        return SpannableStringBuilder(clickableText).apply {
            val imageSpan = ImageSpan(loadIconDrawable(context, R.drawable.red_view_param_space))
            // Truncated toward zero, so density 2.75 gives 27px, and SpaceSpan then receives 13
            // through integer division.
            val paddingPx = (context.resources.displayMetrics.density * HEIGHT_OFFSET).toInt()
            imageSpan.drawable.setBounds(0, 0, IMG_WIDTH, paddingPx)

            // 使用 ImageSpan 替换文本
            this.setSpan(
                imageSpan, START, START + IMG_WIDTH,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.setSpan(
                SpaceSpan(paddingPx / 2), START, START + IMG_WIDTH,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun findMatchingHashTag(): String = PATTERN
    override fun getHashTagRegex(): String = PATTERN

    /**
     * Tab and newline carry no special regex meaning, so the compiled pattern finds the same match
     * as the contains fallback.
     */
    override fun containsMatchingHashTag(): Boolean {
        val pattern = Pattern.compile(getHashTagRegex())
        val matcher = pattern.matcher(plainText)
        return matcher?.find() == true || plainText.contains(getHashTagRegex())
    }

    /**
     * Returns -1 when the marker is absent.
     */
    override fun findLastMatchingSpanStart(): Int {
        return spannableText.toString().lastIndexOf(PATTERN)
    }

    override fun getMatchingSpanText(): SpannableStringBuilder? =
        SpannableStringBuilder(PATTERN)

    /**
     * Searches plainText, not spannableText, so the index refers to the plain text.
     */
    override fun indexOfMatchingTag(): Int {
        val pattern = findMatchingHashTag()
        return if (TextUtils.isEmpty(pattern)) {
            -1
        } else {
            plainText.indexOf(pattern)
        }
    }

    override fun getLastMatchingSpanText(): SpannableStringBuilder? =
        SpannableStringBuilder(PATTERN)

    /**
     * With every name hook returning null and parseTag ignored, the marker never gets a tag name.
     */
    override fun getTopicName(): String? = null
    override fun extractTagName(clickedText: String): String? = null
    override fun wrapTagName(tagName: String): String? = null
    override fun formatTag(itemBean: HashTagGroup.HashTag?): String? = null
    override fun parseTag(hashTag: HashTagGroup.HashTag?, clickableSpanText: String?) {}

}
