/*
 * Callback receiving the dragged View; each notification carries at most one.
 */
package widget.notification;

import android.view.View;

public interface DragListener {
    void onDrag(View dragView);
}
