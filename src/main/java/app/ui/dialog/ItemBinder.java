/*
 * A row's contract: the layout to inflate, one-time view setup, then per-position data binding.
 */
package app.ui.dialog;

import android.view.View;

import androidx.annotation.LayoutRes;

public interface ItemBinder<T> {

    @LayoutRes
    int getLayoutRes();

    void bindView(View view);

    void bindData(T data, int position);
}
