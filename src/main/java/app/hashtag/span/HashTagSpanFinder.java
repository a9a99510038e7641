/*
 * Search contract over styled text: set the text first, then ask for the first or last tag span
 * whose image source and clickable text agree, plus tag formatting and parsing.
 */
package app.hashtag.span;

import android.text.SpannableStringBuilder;

import app.entities2.HashTagGroup;

public interface HashTagSpanFinder {

    void setSpannableText(SpannableStringBuilder spannableText);

    boolean hasMatchingTag();

    int findMatchingSpanStart();

    int findLastMatchingSpanStart();

    SpannableStringBuilder getMatchingSpanText();

    SpannableStringBuilder getLastMatchingSpanText();

    String formatTag(HashTagGroup.HashTag tag);

    void parseTag(HashTagGroup.HashTag tag, String clickableSpanText);
}
