// Stand-in for Android-PickerView's com.contrarywind.view.WheelView (com.contrarywind:wheelview is
// served by no registry): a wheel of numbered items, showing the current one as text. It does not
// scroll; onItemSelected() is what the real wheel calls once a scroll settles.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends TextView {
    private int first;
    private int count;
    private int currentItem;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        super(context);
    }

    /** The items first, first + 1, ... first + count - 1. */
    public void setRange(int first, int count) {
        this.first = first;
        this.count = count;
        setCurrentItem(Math.min(currentItem, count - 1));
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = Math.max(0, Math.min(currentItem, count - 1));
        setText(String.valueOf(first + this.currentItem));
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public int getItemsCount() {
        return count;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The wheel settled on its current item. */
    public final void onItemSelected() {
        if (listener != null) {
            listener.onItemSelected(currentItem);
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        super.setTypeface(typeface);
    }
}
