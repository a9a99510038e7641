/*
 * Receives an adapter's click and long-click listeners when a binder is created.
 */
package app.ui.dialog;

public interface ClickListenerAware {
    void setLongClickListener(ItemClickListener longClickListener);

    void setClickListener(OnItemClickListener clickListener);
}
