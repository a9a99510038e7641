/*
 * Caches the child views of one row view, found by id, so repeated binds skip findViewById
 * lookups. getHolder stores one instance in the view's keyed tag, and the typed find and set
 * helpers all go through findView.
 */
package app.ui.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.lorvodex.widgets.R;

@SuppressWarnings("unchecked")
public class ItemViewHolder {
    public int index;
    private View itemView;
    private SparseArray<View> views;

    private ItemViewHolder(View itemView) {
        this.itemView = itemView;
        views = new SparseArray<>();
    }

    public static ItemViewHolder getHolder(View itemView) {
        int item_tag_id = R.id.widgets_commonAdapter_item_tag_id;
        // A keyed tag leaves the view's plain tag free; a second call for the same view returns
        // the same holder.
        ItemViewHolder holder = (ItemViewHolder) itemView.getTag(item_tag_id);

        if (null == holder) {
            holder = new ItemViewHolder(itemView);
            itemView.setTag(item_tag_id, holder);
        }
        return holder;
    }

    public <T extends View> T findView(int resId) {
        View view = views.get(resId);
        // A failed lookup is stored as null, so a missing id is searched again on every call.
        if (null == view) {
            view = itemView.findViewById(resId);
            views.put(resId, view);
        }
        // Unchecked: asking for the wrong type fails with ClassCastException where the result is
        // used.
        return (T) view;
    }

    public Button findButton(int resId) {
        return this.<Button>findView(resId);
    }

    public Context getContext() {
        return getItemView().getContext();
    }

    public View getItemView() {
        return this.itemView;
    }

    public ImageView findImageView(int resId) {
        return this.<ImageView>findView(resId);
    }

    public TextSwitcher findTextSwitcher(int resId) {
        return this.<TextSwitcher>findView(resId);
    }

    public TextView findTextView(int resId) {
        return (TextView) findView(resId);
    }

    public <T> void setOnClickListener(int resId, View.OnClickListener listener) {
        this.findView(resId).setOnClickListener(listener);
        // Overwrites the child's plain tag with this holder so the listener can reach it from the
        // clicked view.
        this.findView(resId).setTag(this);
    }

    public void setTextRes(int resId, int textId) {
        findTextView(resId).setText(textId);
    }

    public void setText(int resId, String text) {
        findTextView(resId).setText(text);
    }


}
