/*
 * A frame that inflates a layout holding an image and a title and shows caller-supplied content in
 * them, for display when a list has no items.
 */
package com.lorvodex.widgets.recyclerviewwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.widgets.R;

public class EmptyView extends FrameLayout {

    public ImageView imageView;
    public TextView titleView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void initViews() {
        // Attaches the inflated layout to this frame, so the lookups below find its children; they
        // must exist before setContent is called.
        LayoutInflater.from(getContext()).inflate(R.layout.widgets_empty_layout, this, true);
        imageView = (ImageView) findViewById(R.id.iv_image);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    public void setContent(String title, int resId) {
        // Concatenation turns a null title into the text "null" rather than failing.
        titleView.setText("" + title);
        imageView.setImageResource(resId);
        postInvalidate();
    }

}
