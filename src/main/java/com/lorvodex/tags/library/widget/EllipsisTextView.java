package com.lorvodex.tags.library.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A text view that can detect if it is ellipsized.
 */
public class EllipsisTextView extends AppCompatTextView {

    public interface EllipsisStateListener {
        /**
         * Notify that the ellipsized state is changed.
         *
         * @param ellipsized true if current text is ellipsized.
         */
        void onEllipsisChanged(boolean ellipsized);
    }

    private final List<EllipsisStateListener> listeners = new ArrayList<>();

    private boolean ellipsized;

    private int lastLineIndex = -1;

    public EllipsisTextView(Context context) {
        super(context);
    }

    public EllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Register a listener
     *
     * @param listener the listener
     */
    public void addEllipsisListener(EllipsisStateListener listener) {
        // Null is rejected here so the notification loop never calls a null listener.
        Objects.requireNonNull(listener);
        listeners.add(listener);
    }

    /**
     * Get the flag indicating whether the text is ellipsized.
     *
     * @return true ellipsized, otherwise false
     */
    public boolean isEllipsized() {
        return ellipsized;
    }

    /**
     * Runs after every layout pass, so listeners are notified on each layout even when the
     * ellipsized state has not changed.
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        // Reset first so a view that no longer truncates reports false; without a layout the state
        // stays false.
        ellipsized = false;
        Layout layout = getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();

            // TextView insert ellipsis to last text line
            {
                // Only the last line is checked; getEllipsisCount returns the number of characters
                // replaced by the ellipsis on that line, so zero means no truncation.
                if (lines > 0 && layout.getEllipsisCount(lines - 1) > 0) {
                    ellipsized = true;
                }
            }
        }

        // Listeners are called in registration order; adding or removing a listener from inside
        // the callback would modify the list while it is being iterated.
        for (EllipsisStateListener listener : listeners) {
            listener.onEllipsisChanged(ellipsized);
        }
    }

    /**
     * Remove the listener.
     *
     * @param listener the listener
     */
    public void removeEllipsisListener(EllipsisStateListener listener) {
        // Removing a listener that was never added leaves the list unchanged.
        listeners.remove(listener);
    }

}
