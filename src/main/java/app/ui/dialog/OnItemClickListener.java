/*
 * Callback for a row tap, with the row's view, bound item and bound position.
 */
package app.ui.dialog;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, Object item, int position);
}
