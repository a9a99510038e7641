/*
 * Stores the item, position and payload of each bind and routes taps on the row view first to an
 * overridable onClick hook, then to the injected listeners. Listeners arrive through
 * ClickListenerAware before bindView runs onHolderReady, which attaches the handler. Every later
 * bind refreshes the fields that the handler reads at tap time.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class ClickableItem<T> extends HolderItemBinder<T> implements ClickListenerAware {

    /**
     * Taken from the holder's view on the first onHolderReady only; a value set earlier is kept.
     */
    public Context context;

    public T data;
    public int position;
    public Object payload;
    public OnItemClickListener clickListener;
    public ItemClickListener longClickListener;

    @Override
    public void setLongClickListener(ItemClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Final so the stored data, position and payload can't drift from what onBindItem receives;
     * bindData always passes a null payload.
     */
    @Override
    public final void bindHolder(Object payload, ItemViewHolder holder, T data, int position) {
        this.data = data;
        this.position = position;
        this.payload = payload;
        onBindItem(holder, data, position);
    }

    @Override
    public void onHolderReady(ItemViewHolder holder, ViewGroup parent) {
        if (context == null) {
            context = holder.getContext();
        }

        // One handler serves both gestures, and it reads data and position when tapped, so it
        // reports the latest bind.
        ItemClickHandler clickHandler = new ItemClickHandler(this);

        holder.getItemView().setOnClickListener(clickHandler);
        holder.getItemView().setOnLongClickListener(clickHandler);
    }

    public abstract void onBindItem(ItemViewHolder holder, T data, int position);


    public void onClick(View view) {
    }

    public class ItemClickHandler implements View.OnClickListener, View.OnLongClickListener{

        public ClickableItem owner;

        public ItemClickHandler(ClickableItem owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            owner.onClick(view);

            if (clickListener != null) {
                ItemViewHolder holder = ClickableItem.this.holder;

                if (holder != null) {
                    View itemView = holder.getItemView();
                    clickListener.onItemClick(itemView, data, position);
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returns true, consuming the long press, only when a listener is set and a holder
            // exists; otherwise it returns false.
            if (longClickListener != null) {

                ItemViewHolder holder = ClickableItem.this.holder;

                if (holder != null) {
                    View itemView = holder.getItemView();
                    longClickListener.onItemClick(itemView, ClickableItem.this.data, ClickableItem.this.position);
                    return true;
                }
            }
            return false;
        }
    }
}
