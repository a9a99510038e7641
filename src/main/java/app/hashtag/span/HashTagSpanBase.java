/*
 * Holds the state shared by the tag spans: a click listener, the plain text searched by regex and
 * the styled text searched by span. The text setters replace null with an empty value so the
 * searches always have an object to scan. Display formatting and icon loading get defaults here.
 */
package app.hashtag.span;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import skin.utils.SkinResourceUtils;

public abstract class HashTagSpanBase implements HashTagSpanFinder, HashTagTextParser, HashTagSpanFactory {

    /**
     * Raw type; TitledHashTagSpan calls it on click only when it is not null.
     */
    public HashTagClickListener listener;
    public String plainText;
    public SpannableStringBuilder spannableText;

    @Override
    public void setSpannableText(SpannableStringBuilder spannableText) {
        this.spannableText = spannableText;
        if (spannableText == null) {
            this.spannableText = new SpannableStringBuilder();
        }
    }

    @Override
    public void setPlainText(String plainText) {
        this.plainText = plainText;
        if (plainText == null) {
            this.plainText = "";
        }
    }

    public void clearListener() {
        listener = null;
    }

    @Override
    public String formatDisplayText(String displayText) {
        return "";
    }

    /**
     * Falls back to an empty ColorDrawable when there is no context or resources; otherwise the
     * drawable comes from the skin utilities, not from the context.
     */
    public Drawable loadIconDrawable(Context context, int resId) {
        if (context == null || context.getResources() == null) {
            return new ColorDrawable();
        }
        return SkinResourceUtils.getSkinDrawable(resId);
    }

    public void setListener(HashTagClickListener listener) {
        this.listener = listener;
    }
}
