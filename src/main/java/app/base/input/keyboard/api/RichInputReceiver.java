package app.base.input.keyboard.api;

import android.text.SpannableStringBuilder;

/**
 * An input that a keyboard panel (the emoji panel) types into: it inserts text at the cursor and
 * deletes before it.
 */
public interface RichInputReceiver {
    void inputText(SpannableStringBuilder sb);

    void inputDelete();
}
