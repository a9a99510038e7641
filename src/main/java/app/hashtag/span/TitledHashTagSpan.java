/*
 * Handles tags for one fixed topic, whose plain form is "#name[topic]#". createTagSpan turns such
 * text into "#name" with an icon over the "#" and a clickable span over the whole text, and the
 * icon's source encodes name and topic. The inherited span searches later read both back through
 * parseTag and parseHashTag. formatSpanText and formatTag go the other way, rebuilding the
 * bracketed plain form. Subclasses change the topic, regex, icon and color, and an empty topic
 * switches extractTagName and formatTag to the bracket-free form.
 */
package app.hashtag.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.lorvodex.xhstheme.R;

import app.entities2.HashTagGroup;
import app.richtext.CenteredImageSpan;
import skin.utils.SkinResourceUtils;

public class TitledHashTagSpan extends AbstractHashTagSpan {

    @Override
    public String formatSpanText(SpannableStringBuilder ssb) {
        // Requires at least one ImageSpan, since the tag is parsed from the source of the first
        // one getSpans returns; the bracket part is added only when the tag's type text is
        // non-empty.
        ImageSpan[] imageSpans = ssb.getSpans(0, ssb.length(), ImageSpan.class);
        HashTagGroup.HashTag tag = new HashTagGroup.HashTag();
        HashTagGroup.HashTag.parseHashTag(tag, imageSpans[0].getSource());
        if (TextUtils.isEmpty(tag.getChineseType())) {
            return String.format("%s%s%s", getHashTagPrefix(), tag.name, getHashTagPrefix());
        }
        return String.format("%s%s[%s]%s", getHashTagPrefix(), tag.name, tag.getChineseType(), getHashTagPrefix());
    }

    @Override
    public SpannableStringBuilder createTagSpan(Context context, String hashTagText, boolean useWhiteText) {
        String topicName = getTopicName();
        // For "#abc[T]#" with topic T, extractTagName yields "abc" and the display text becomes
        // "#abc", dropping the bracket part and the closing "#".
        String tagName = extractTagName(hashTagText);
        final String hashTagName = String.format("%s%s", getHashTagPrefix(), tagName);
        SpannableStringBuilder ssb = new SpannableStringBuilder(hashTagName);
        final HashTagGroup.HashTag tag = new HashTagGroup.HashTag();
        tag.setHashTagInfo(tagName, topicName);
        // The image source carries the tag's encoded name and topic, which the span searches parse
        // back to match this span.
        String sourceText = tag.formate();
        int iconResId = getIconResId(useWhiteText);
        // A zero resource id skips the icon, and then the span searches cannot find this tag,
        // since each of them starts from image spans.
        if (iconResId != 0) {
            Drawable icon = SkinResourceUtils.getSkinDrawable(iconResId);
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            CenteredImageSpan imageSpan = new CenteredImageSpan(icon, sourceText, 0);
            // The icon covers only the first character, the prefix "#".
            ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Clicks on the "\u7acb\u5373\u53c2\u4e0e" tag are not forwarded to the listener.
                if (!TextUtils.equals(tagName, "\u7acb\u5373\u53c2\u4e0e")) {
                    if (listener != null) {
                        listener.onTagClicked(TitledHashTagSpan.this, topicName, tagName, tag);
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the underline and uses the color picked by the white-text flag captured
                // from createTagSpan.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getTextColor(useWhiteText));
            }
        };

        // Covering the whole text lets parseTag read back "#abc" from this span's range.
        ssb.setSpan(clickableSpan, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @Override
    public String getHashTagRegex() {
        // The topic name goes into the pattern as is; for topic T it matches "#abc[T]#", where the
        // name holds no '#', '[' or ']'.
        return String.format("#[^#\\[\\]]{1,}(\\[%s\\])#", getTopicName());
    }

    @Override
    public int getIconResId(boolean useWhiteColor) {
        return com.lorvodex.top.ui.R.drawable.red_view_hash_tag_icon_topic;
    }

    @Override
    public String getTopicName() {
        return "\u97f3\u4e50";
    }

    @Override
    public String extractTagName(String clickedText) {
        // With a topic, keeps the text between the leading "#" and the last '['; without one,
        // drops the first and last characters. So "#abc[T]#" and "#abc#" both give "abc". The
        // input must be a regex match, or the indexes may fall out of range.
        return clickedText.substring(1, TextUtils.isEmpty(getTopicName()) ? clickedText.length() - 1 : clickedText.lastIndexOf('['));
    }

    @Override
    public String wrapTagName(String tagName) {
        // Expects a full matched text, so "#abc[T]#" becomes "#abc#".
        return String.format("%s%s%s", getHashTagPrefix(), extractTagName(tagName), getHashTagPrefix());
    }

    @Override
    public int getTextColor(boolean useWhiteComponent) {
        // The white flag picks a light skin color; otherwise the default tag color is used.
        if (useWhiteComponent) {
            return SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhitePatch1);
        }
        return SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorNaviBlue);
    }

    @Override
    public String formatTag(HashTagGroup.HashTag tag) {
        // Without a topic the form has no bracket part, matching what PlainHashTagSpan's regex
        // accepts.
        if (TextUtils.isEmpty(getTopicName())) {
            return String.format("%s%s%s", getHashTagPrefix(), tag.name, getHashTagPrefix());
        }
        return String.format("%s%s[%s]%s", getHashTagPrefix(), tag.name, tag.getChineseType(), getHashTagPrefix());
    }

    @Override
    public void parseTag(HashTagGroup.HashTag tag, String clickableSpanText) {
        // Text without the prefix, or holding only the prefix, yields an empty tag.
        if (TextUtils.isEmpty(clickableSpanText)
                || !clickableSpanText.contains(getHashTagPrefix())
                || (clickableSpanText.contains(getHashTagPrefix()) && clickableSpanText.length() <= getHashTagPrefix().length())) {
            tag.setHashTagInfo("", "");
        } else {
            // Drops the prefix and keeps the rest as the name, with this span's topic, so "#abc"
            // becomes name "abc".
            tag.setHashTagInfo(clickableSpanText.substring(getHashTagPrefix().length(), clickableSpanText.length()), getTopicName());
        }
    }
}
