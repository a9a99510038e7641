/*
 * Builds styled text by appending pieces and attaching spans to the range each piece occupies,
 * with every instance span using the flag in spanFlags. Each append method returns this, so calls
 * chain, and setSpanFlags affects only spans attached afterwards. The static helpers build a
 * separate SpannableString and always use SPAN_EXCLUSIVE_EXCLUSIVE. applySpanToAll scans the text
 * built so far and asks a SpanFactory for a new span per match.
 */
package skin.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

public class StyledTextBuilder extends SpannableStringBuilder {

    private int spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public StyledTextBuilder() {
        super("");
    }

    public StyledTextBuilder(CharSequence text) {
        super(text);
    }

    /**
     * With a single span argument Java picks this constructor over the varargs one; both cover the
     * whole text.
     */
    public StyledTextBuilder(CharSequence text, Object span) {
        super(text);
        applySpan(span, 0, text.length());
    }

    /**
     * Every span covers the whole initial text.
     */
    public StyledTextBuilder(CharSequence text, Object... spans) {
        super(text);
        for (Object span : spans) {
            applySpan(span, 0, length());
        }
    }

    private void applySpan(Object span, int start, int end) {
        setSpan(span, start, end, spanFlags);
    }

    public static SpannableString spanString(CharSequence text, Object span) {
        SpannableString spanString = new SpannableString(text);
        spanString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public static SpannableString spanStringAll(CharSequence text, Object... spans) {
        SpannableString spanString = new SpannableString(text);
        for (Object span : spans) {
            spanString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    @Override
    public StyledTextBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    // 在文字前加一个占位字符，图片 span 只作用在这个字符上
    public StyledTextBuilder appendImageSpan(CharSequence text, ImageSpan span) {
        // For text "ab" appended to a builder of length 5, ".ab" takes positions 5–7 and the span
        // covers only 5–6, the placeholder dot; the caller's text follows without the image span.
        CharSequence image = "." + text;
        append(image);
        applySpan(span, length() - image.length(), length() - image.length() + 1);
        return this;
    }

    public StyledTextBuilder appendSpan(CharSequence text, Object span) {
        append(text);
        // The start is the length minus the appended length, so the span covers exactly the new
        // piece.
        applySpan(span, length() - text.length(), length());
        return this;
    }

    public StyledTextBuilder appendSpans(CharSequence text, Object... spans) {
        append(text);

        for (Object span : spans) {
            applySpan(span, length() - text.length(), length());
        }
        return this;
    }

    @Deprecated
    public StyledTextBuilder appendText(CharSequence text) {
        append(text);
        return this;
    }

    /**
     * Matches do not overlap: in "aaaa" with target "aa", spans land on 0–2 and 2–4. An empty
     * target returns at once, because advancing by a length of 0 would match the same index
     * forever.
     */
    public StyledTextBuilder applySpanToAll(CharSequence target, SpanFactory spanFactory) {
        if (target.length() == 0) {
            return this;
        }
        int index = 0;

        while (index != -1) {
            index = toString().indexOf(target.toString(), index);
            if (index != -1) {
                // The factory builds a new span for each match, because setting the same span
                // object again only moves it.
                applySpan(spanFactory.createSpan(), index, index + target.length());
                index += target.length();
            }
        }
        return this;
    }

    /**
     * Affects only spans attached after this call.
     */
    public void setSpanFlags(int spanFlags) {
        this.spanFlags = spanFlags;
    }

    public interface SpanFactory {
        Object createSpan();
    }
}
