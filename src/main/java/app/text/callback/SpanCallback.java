/*
 * Callback that receives a SpannableStringBuilder and a separate completion signal.
 */
package app.text.callback;

import android.text.SpannableStringBuilder;

public interface SpanCallback {

    public void onSpan(SpannableStringBuilder spannable);

    public void onComplete();

}
