/*
 * Gives EmptyView its own layout: the overridden initViews inflates it into this view and binds
 * the inherited imageView and titleView fields to the layout's image and title children.
 */
package app.util3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.widgets.R;
import com.lorvodex.widgets.recyclerviewwidget.EmptyView;

public class EmptyStateView extends EmptyView {
    public EmptyStateView(Context context) {
        super(context);
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        // With attachToRoot true the children join this view at once, so the findViewById calls
        // below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.widgets_view_new_empty_layout, this, true);
        imageView = (ImageView) findViewById(R.id.iv_image);
        titleView = (TextView) findViewById(R.id.tv_title);
    }
}
