/*
 * Finds hash tags in two forms of text. In styled text, an image span's source encodes a tag and a
 * clickable span at or after it holds the tag text. In plain text, a subclass regex picks out
 * candidates, which are then filtered by an allow-list. The span searches pair each image span, in
 * start order, with the clickable spans from its start to the end of the text, parse both sides
 * into HashTag objects and report the first equal pair. spannableText and plainText must be set on
 * the base class before searching, while parsing, regex, topic and colors come from subclasses.
 */
package app.hashtag.span;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.entities2.HashTagGroup;

public abstract class AbstractHashTagSpan extends HashTagSpanBase {

    /**
     * Filter for plain-text matches: when empty, every regex match is accepted; otherwise a match
     * counts only if this list contains a tag equal to it.
     */
    public List<HashTagGroup.HashTag> allowedTags = new ArrayList<>();
    /**
     * Scratch tag overwritten by each regex match; after a successful plain-text search it holds
     * the accepted tag's name and topic.
     */
    public HashTagGroup.HashTag matchTag = new HashTagGroup.HashTag();
    /**
     * Scratch tags for span searches: spanTag is parsed from the clickable text and sourceTag from
     * the image span source, both overwritten for every candidate pair.
     */
    public HashTagGroup.HashTag spanTag = new HashTagGroup.HashTag();
    public HashTagGroup.HashTag sourceTag = new HashTagGroup.HashTag();
    /**
     * Identity cache for getImageSpans: the text instance last scanned and its image spans sorted
     * by start.
     */
    private SpannableStringBuilder cachedText;
    private ImageSpan[] cachedSpans;

    /**
     * Sorts in place by each span's start in spannableText, swapping whenever a later entry starts
     * earlier, and returns the same array; empty and one-element arrays come back unchanged.
     */
    private <T> T[] sortSpansByStart(T[] spans) {
        for (int i = 0; i < spans.length; i++) {
            for (int j = i + 1; j < spans.length; j++) {
                if (spannableText.getSpanStart(spans[i]) > spannableText.getSpanStart(spans[j])) {
                    T span = spans[i];
                    spans[i] = spans[j];
                    spans[j] = span;
                }
            }
        }

        return spans;
    }

    // The sorted image spans are cached per text instance (compared by identity).
    private ImageSpan[] getImageSpans(SpannableStringBuilder cachedText) {
        // The check is by identity only, so the cached result stands until a different builder
        // instance is passed in, even if spans on the same builder change.
        if (cachedText == this.cachedText) {
            return cachedSpans;
        }

        // Spans are read from the spannableText field rather than the argument; every caller
        // passes that same field, so the two agree.
        cachedSpans = spannableText.getSpans(0, spannableText.length(), ImageSpan.class);
        cachedSpans = sortSpansByStart(cachedSpans);
        this.cachedText = cachedText;
        return cachedSpans;
    }

    public abstract int getTextColor(boolean useWhiteText);

    public abstract int getIconResId(boolean useWhiteText);

    /**
     * Copies the given tags into the existing list, replacing any earlier filter, and returns this
     * for chaining.
     */
    public AbstractHashTagSpan setAllowedTags(List<HashTagGroup.HashTag> tags) {
        this.allowedTags.clear();
        this.allowedTags.addAll(tags);
        return this;
    }

    @Override
    public boolean hasMatchingTag() {
        // Null or empty text has no tag; the other span searches go straight to getImageSpans
        // without this check.
        if (TextUtils.isEmpty(spannableText)) {
            return false;
        }
        ImageSpan[] imageSpans = getImageSpans(spannableText);
        if (imageSpans != null && imageSpans.length > 0) {
            for (ImageSpan imageSpan : imageSpans) {
                int imageSpanStart = spannableText.getSpanStart(imageSpan);
                // getSpans returns every clickable span overlapping the range from the image
                // span's start to the end of the text, so later tags' clickable spans are
                // candidates too; sorting makes the nearest one tried first.
                ClickableSpan[] clickableSpans = spannableText.getSpans(imageSpanStart, spannableText.length(), ClickableSpan.class);
                clickableSpans = sortSpansByStart(clickableSpans);
                if (clickableSpans != null && clickableSpans.length > 0) {
                    for (ClickableSpan clickableSpan : clickableSpans) {
                        int clickableSpanStart = spannableText.getSpanStart(clickableSpan);
                        int clickableSpanEnd = spannableText.getSpanEnd(clickableSpan);
                        CharSequence clickableSpanText = spannableText.subSequence(clickableSpanStart, clickableSpanEnd);
                        parseTag(spanTag, clickableSpanText.toString());
                        HashTagGroup.HashTag.parseHashTag(sourceTag, imageSpan.getSource());
                        // A pair matches only when the image source parses to a non-empty tag
                        // equal to the tag parsed from the clickable text; in text built by
                        // createTagSpan the icon sits on the first character of the clickable
                        // range, so the two line up.
                        if (!sourceTag.isEmpty() && spanTag.equals(sourceTag)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int findMatchingSpanStart() {
        ImageSpan[] imageSpans = getImageSpans(spannableText);
        if (imageSpans != null && imageSpans.length > 0) {
            for (ImageSpan imageSpan : imageSpans) {
                int imageSpanStart = spannableText.getSpanStart(imageSpan);
                ClickableSpan[] clickableSpans = spannableText.getSpans(imageSpanStart, spannableText.length(), ClickableSpan.class);
                clickableSpans = sortSpansByStart(clickableSpans);
                if (clickableSpans != null && clickableSpans.length > 0) {
                    for (ClickableSpan clickableSpan : clickableSpans) {
                        // Unlike the other searches, this one swaps in fresh spanTag and sourceTag
                        // objects for each candidate, so after a hit the fields hold new instances
                        // describing the matched pair.
                        spanTag = new HashTagGroup.HashTag();
                        sourceTag = new HashTagGroup.HashTag();
                        int clickableSpanStart = spannableText.getSpanStart(clickableSpan);
                        int clickableSpanEnd = spannableText.getSpanEnd(clickableSpan);
                        CharSequence clickableSpanText = spannableText.subSequence(clickableSpanStart, clickableSpanEnd);
                        parseTag(spanTag, clickableSpanText.toString());
                        HashTagGroup.HashTag.parseHashTag(sourceTag, imageSpan.getSource());
                        if (!sourceTag.isEmpty() && spanTag.equals(sourceTag)) {
                            return clickableSpanStart;
                        }
                    }
                }
            }
        }
        // -1 when no image span has a matching clickable span, including when the text has no
        // image spans at all.
        return -1;
    }

    @Override
    public String findMatchingHashTag() {
        // The pattern is compiled on every call; plainText must already be set, since setPlainText
        // is what turns null into an empty string.
        Pattern topicPattern = Pattern.compile(getHashTagRegex());
        Matcher matcher = topicPattern.matcher(plainText);
        while (matcher.find()) {
            String hashTagText = matcher.group();
            String topic = getTopicName();
            String tag = extractTagName(hashTagText);
            matchTag.setHashTagInfo(tag, topic);
            if (allowedTags.isEmpty() || allowedTags.contains(matchTag)) {
                // Returns the whole matched text, such as "#abc#", not just the extracted name.
                return hashTagText;
            }
        }
        // Empty string, never null, when nothing matches or nothing passes the filter.
        return "";
    }

    @Override
    public boolean containsMatchingHashTag() {
        if (TextUtils.isEmpty(plainText)) {
            return false;
        }
        // Same scan as findMatchingHashTag, reporting only whether some match passes the filter.
        Pattern topicPattern = Pattern.compile(getHashTagRegex());
        Matcher matcher = topicPattern.matcher(plainText);
        while (matcher.find()) {
            String hashTagText = matcher.group();
            String topic = getTopicName();
            String tag = extractTagName(hashTagText);
            matchTag.setHashTagInfo(tag, topic);
            if (allowedTags.isEmpty() || allowedTags.contains(matchTag)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int indexOfMatchingTag() {
        // Finds the accepted match's text, then returns its first occurrence in plainText, or -1
        // when none was accepted.
        String matchTag = findMatchingHashTag();
        if (TextUtils.isEmpty(matchTag)) {
            return -1;
        }

        return plainText.indexOf(matchTag);
    }

    @Override
    public int findLastMatchingSpanStart() {
        ImageSpan[] imageSpans = getImageSpans(spannableText);
        if (imageSpans != null && imageSpans.length > 0) {
            // Image spans are walked from last to first, but each one's clickable spans are still
            // tried in forward order, so the result is the nearest matching clickable span after
            // the last image span that has one.
            for (int i = imageSpans.length - 1; i >= 0; i--) {
                ImageSpan imageSpan = imageSpans[i];
                int imageSpanStart = spannableText.getSpanStart(imageSpan);
                ClickableSpan[] clickableSpans = spannableText.getSpans(imageSpanStart, spannableText.length(), ClickableSpan.class);
                clickableSpans = sortSpansByStart(clickableSpans);
                if (clickableSpans != null && clickableSpans.length > 0) {
                    for (ClickableSpan clickableSpan : clickableSpans) {
                        int clickableSpanStart = spannableText.getSpanStart(clickableSpan);
                        int clickableSpanEnd = spannableText.getSpanEnd(clickableSpan);
                        CharSequence clickableSpanText = spannableText.subSequence(clickableSpanStart, clickableSpanEnd);
                        parseTag(spanTag, clickableSpanText.toString());
                        HashTagGroup.HashTag.parseHashTag(sourceTag, imageSpans[i].getSource());
                        if (!sourceTag.isEmpty() && spanTag.equals(sourceTag)) {
                            return clickableSpanStart;
                        }
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public SpannableStringBuilder getMatchingSpanText() {
        ImageSpan[] imageSpans = getImageSpans(spannableText);
        if (imageSpans != null && imageSpans.length > 0) {

            for (ImageSpan imageSpan : imageSpans) {
                int imageSpanStart = spannableText.getSpanStart(imageSpan);
                ClickableSpan[] clickableSpans = spannableText.getSpans(imageSpanStart, spannableText.length(), ClickableSpan.class);
                clickableSpans = sortSpansByStart(clickableSpans);
                if (clickableSpans != null && clickableSpans.length > 0) {
                    for (ClickableSpan clickableSpan : clickableSpans) {
                        int clickableSpanStart = spannableText.getSpanStart(clickableSpan);
                        int clickableSpanEnd = spannableText.getSpanEnd(clickableSpan);
                        CharSequence clickableSpanText = spannableText.subSequence(clickableSpanStart, clickableSpanEnd);
                        parseTag(spanTag, clickableSpanText.toString());
                        HashTagGroup.HashTag.parseHashTag(sourceTag, imageSpan.getSource());
                        if (!sourceTag.isEmpty() && spanTag.equals(sourceTag)) {
                            // subSequence of a SpannableStringBuilder returns a new
                            // SpannableStringBuilder carrying the spans in that range, so the cast
                            // holds.
                            return (SpannableStringBuilder) clickableSpanText;
                        }
                    }
                }
            }
        }
        // An empty builder, never null, when there is no match.
        return new SpannableStringBuilder();
    }

    @Override
    public SpannableStringBuilder getLastMatchingSpanText() {
        ImageSpan[] imageSpans = getImageSpans(spannableText);
        if (imageSpans != null && imageSpans.length > 0) {
            // Same backward walk as findLastMatchingSpanStart, returning the matched clickable
            // text instead of its start.
            for (int i = imageSpans.length - 1; i >= 0; i--) {
                ImageSpan imageSpan = imageSpans[i];
                int imageSpanStart = spannableText.getSpanStart(imageSpan);
                ClickableSpan[] clickableSpans = spannableText.getSpans(imageSpanStart, spannableText.length(), ClickableSpan.class);
                clickableSpans = sortSpansByStart(clickableSpans);
                if (clickableSpans != null && clickableSpans.length > 0) {
                    for (ClickableSpan clickableSpan : clickableSpans) {
                        int clickableSpanStart = spannableText.getSpanStart(clickableSpan);
                        int clickableSpanEnd = spannableText.getSpanEnd(clickableSpan);
                        CharSequence clickableSpanText = spannableText.subSequence(clickableSpanStart, clickableSpanEnd);
                        parseTag(spanTag, clickableSpanText.toString());
                        HashTagGroup.HashTag.parseHashTag(sourceTag, imageSpans[i].getSource());
                        if (!sourceTag.isEmpty() && spanTag.equals(sourceTag)) {
                            return (SpannableStringBuilder) clickableSpanText;
                        }
                    }
                }
            }
        }
        return new SpannableStringBuilder();
    }

    /**
     * Mark placed before tag names, and after them in the bracketed plain form, when building and
     * parsing tag text; subclasses may override it.
     */
    public String getHashTagPrefix() {
        return "#";
    }

}
