/*
 * A RecyclerView adapter over a list it edits in place, whose rows are driven by ItemBinder
 * objects from createItem. onCreateViewHolder makes a binder for the view type, passes it the
 * adapter's listeners if it accepts them, and wraps it in a BindingViewHolder that creates or
 * reuses its view and calls bindView once. onBindViewHolder then feeds each position's item to
 * that holder's binder.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.widgets.adapter.IAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter implements IAdapter<T> {
    public List<T> items;
    private OnItemClickListener clickListener;
    private ItemClickListener longClickListener;

    public ItemAdapter(@Nullable List<T> items) {
        super();
        // A non-null list is kept as given, not copied, so outside edits to it show up in the
        // adapter without any notification.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void addAll(Collection<T> collection) {
        if (collection != null) {
            items.addAll(collection);
        }
        // Every mutator ends with a full notifyDataSetChanged, so all visible rows rebind even for
        // one change; here it fires even when the collection is null.
        notifyDataSetChanged();
    }

    public void insertItem(int idx, T item) {
        // idx must be in 0..size, or the list's add throws.
        items.add(idx, item);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void removeItem(T item) {
        // Removes only the first element equal to item; if none matches, the list is unchanged but
        // the rows still refresh.
        items.remove(item);
        notifyDataSetChanged();
    }

    public void replaceItems(Collection<T> newItems) {
        Collection<T> list = newItems == null ? new ArrayList<>() : newItems;
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(ItemClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public int getItemCount() {
        // Counted through getData, so a subclass that overrides getData changes the count too.
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        return getItemType(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        T item = getItem(position);

        BindingViewHolder holder1 = (BindingViewHolder) holder;

        ItemBinder<T> itemBinder = holder1.item;

        itemBinder.bindData(item, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 同时支持提供直接继承自View的控件，以及提供单独的的View的内容View
        ItemBinder<T> item = createItem(viewType);

        // Listeners are copied into the binder only here, so setting them after rows exist does
        // not reach binders already created.
        if (item instanceof ClickListenerAware) {
            ((ClickListenerAware) item).setClickListener(clickListener);
            ((ClickListenerAware) item).setLongClickListener(longClickListener);
        }

        return new BindingViewHolder<>(parent.getContext(), parent, item);
    }

    public List<T> getData() {
        return this.items;
    }

    public void setData(@NonNull List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public int getViewTypeCount() {
        return 0;
    }

    @Override
    public List<T> getItems() {
        return getData();
    }

    @Override
    public void setItems(@NonNull List<T> items) {
        setData(items);
    }

    @Override
    public int indexOfItem(T item) {
        return items.indexOf(item);
    }

    /**
     * The view type of an item; adapters with one kind of row keep type 0.
     */
    public int getItemType(T item) {
        return 0;
    }

    public static class BindingViewHolder<T> extends RecyclerView.ViewHolder {
        public ItemBinder<T> item;

        public BindingViewHolder(Context context, ViewGroup parent, ItemBinder<T> item) {
            // A binder that is itself a View becomes the row; otherwise its layout is inflated
            // against parent without attaching.
            super(item instanceof View ? (View) item : LayoutInflater.from(context)
                    .inflate(item.getLayoutRes(), parent, false));

            this.item = item;
            item.bindView(itemView);
        }
    }

}
