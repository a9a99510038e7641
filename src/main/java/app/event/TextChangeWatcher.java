package app.event;

import android.text.Editable;
import android.text.TextWatcher;

import app.AppProtos;
import device.probe.Logger;

/**
 * Passes the text changes of a text field on to {@link AppProtos}.
 */
public class TextChangeWatcher implements TextWatcher {
    /**
     * Logger of this class.
     */
    public final Logger log = new Logger(getClass());

    /**
     * Hold the ID number from the target Text field always.
     */
    public final int viewId;

    /**
     * @param id ID of the watched text field
     */
    public TextChangeWatcher(int id) {
        viewId = id;
    }

    /**
     * Reports the length of the text after a change.
     *
     * @param s the changed text
     */
    public void afterTextChanged(Editable s) {
        // Only the new length is reported, never the text itself.
        AppProtos.afterTextChanged(viewId, s.length());
    }

    /**
     * Reports the length before the change together with the range that is about to be replaced.
     */
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        AppProtos.beforeTextChanged(viewId, s.length(), start, before, count);
    }

    /**
     * Reports the length of the text together with the changed range.
     *
     * @param start  start of the changed range
     * @param before number of characters that were replaced
     * @param count  number of new characters
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length here is the length after the change.
        AppProtos.onTextChanged(viewId, s.length(), start, before, count);
    }
}
