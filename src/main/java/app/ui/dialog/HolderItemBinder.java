/*
 * Adapts ItemBinder to an ItemViewHolder cached on the row view. bindView must run first, since it
 * stores the holder that every later bindData hands to bindHolder with a null payload.
 */
package app.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

@Deprecated
public abstract class HolderItemBinder<T> implements ItemBinder<T> {

    public ItemViewHolder holder;

    @Override
    public void bindView(View view) {
        ItemViewHolder holder = ItemViewHolder.getHolder(view);
        // Parent is null when the view has no parent yet.
        ViewGroup parent = view.getParent() != null ? (ViewGroup) view.getParent() : null;

        this.holder = holder;

        onHolderReady(holder, parent);
    }

    @Override
    public void bindData(T data, int position) {
        bindHolder(null, this.holder, data, position);
    }

    public abstract void bindHolder(Object payload, ItemViewHolder holder, T data, int position);

    public abstract void onHolderReady(ItemViewHolder holder, ViewGroup parent);

}
