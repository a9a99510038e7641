/*
 * Text view that checks, after each layout pass, whether its last line was cut with an ellipsis
 * and reports that flag to registered listeners. The flag is recomputed from the current Layout
 * every time. Every listener is called on every layout, whether or not the value changed.
 */
package app.capa.dialog;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class EllipsizingTextView extends AppCompatTextView {
    private final List<EllipsizeListener> listeners;
    private boolean ellipsized;
    private int pendingIndex;

    public EllipsizingTextView(Context context) {
        super(context);
        this.listeners = new ArrayList();
        this.pendingIndex = -1;
    }

    public void addListener(EllipsizingTextView.EllipsizeListener listener) {
        // A null listener is rejected with a NullPointerException. The same listener can be added
        // more than once, and it is then called once per registration.
        this.listeners.add(Objects.requireNonNull(listener));
    }

    public boolean isEllipsized() {
        return this.ellipsized;
    }

    public void removeListener(EllipsizingTextView.EllipsizeListener listener) {
        // Removes one registration, and a listener that was never added is ignored.
        this.listeners.remove(listener);
    }

    // Reports to all listeners whether the last line got ellipsized.
    @Override
    public void layout(int left, int top, int right, int bottom) {
        super.layout(left, top, right, bottom);
        // Reset first so that a missing layout or zero lines reports false.
        this.ellipsized = false;
        Layout layout = this.getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            // getEllipsisCount gives how many characters on that line were replaced by the
            // ellipsis. A positive count on line lineCount - 1 marks the text as cut.
            if (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0) {
                this.ellipsized = true;
            }
        }

        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            EllipsizingTextView.EllipsizeListener listener = (EllipsizingTextView.EllipsizeListener)iterator.next();
            listener.onEllipsizeChanged(this.ellipsized);
        }

    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.listeners = new ArrayList();
        this.pendingIndex = -1;
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.listeners = new ArrayList();
        this.pendingIndex = -1;
    }

    /**
     * Receives the current state after every layout, not only when it flips.
     */
    public interface EllipsizeListener {
        void onEllipsizeChanged(boolean ellipsized);
    }
}
