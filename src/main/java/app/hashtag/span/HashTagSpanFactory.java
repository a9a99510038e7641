/*
 * Converts between tag text and styled text: building a clickable tag with an icon, and turning
 * such text back into its plain form.
 */
package app.hashtag.span;

import android.content.Context;
import android.text.SpannableStringBuilder;

public interface HashTagSpanFactory {

    String formatSpanText(SpannableStringBuilder spannableStringBuilder);

    SpannableStringBuilder createTagSpan(Context context, String clickableText, boolean useWhiteBackground);
}
