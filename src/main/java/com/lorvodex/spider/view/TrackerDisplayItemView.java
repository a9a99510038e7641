/*
 * Compound view that inflates an icon and a label into itself and switches both between an
 * unselected and a selected look. Icons, colors and text are read once from XML attributes in the
 * constructor, falling back to built-in drawables and default colors, and stay fixed afterwards.
 * initView applies the unselected look, and updateSelected swaps the icon background and text
 * color on each call.
 */
package com.lorvodex.spider.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.spider.R;

import androidx.annotation.Nullable;

public class TrackerDisplayItemView extends LinearLayout {
    private final static String TAG = "TrackerDisplayItemView";
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#999999");
    private static final int PRESSED_TEXT_COLOR = Color.parseColor("#363c5c");

    private ImageView iconView;
    private TextView textView;

    //选中和没有选中的icon
    private final int unselectedIconRes;
    private final int selectedIconRes;
    //没有选中状态下的文字颜色
    private final int textColor;
    //选择状态下的文字颜色
    private final int selectedTextColor;
    //文字
    private final String text;
    //上下文
    private final Context context;

    public TrackerDisplayItemView(Context context) {
        this(context, null);
    }

    public TrackerDisplayItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackerDisplayItemView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // The typed array must be recycled once read. The finally block does this even if a lookup
        // throws, and every final field is assigned before initView reads them.
        TypedArray args = context.obtainStyledAttributes(attrs, R.styleable.Tracker_View_TrackerDisplayItemView);
        try {
            unselectedIconRes = args.getResourceId(R.styleable.Tracker_View_TrackerDisplayItemView_tracker_view_unselector_icon, R.drawable.tracker_view_fresh_unselector);
            selectedIconRes = args.getResourceId(R.styleable.Tracker_View_TrackerDisplayItemView_tracker_view_selector_icon, R.drawable.tracker_view_fresh_selector);
            textColor = args.getColor(R.styleable.Tracker_View_TrackerDisplayItemView_tracker_view_text_color, DEFAULT_TEXT_COLOR);
            selectedTextColor = args.getColor(R.styleable.Tracker_View_TrackerDisplayItemView_tracker_view_text_pressed_color, PRESSED_TEXT_COLOR);
            // Text has no fallback, so it is null when the attribute is absent and the label then
            // shows empty.
            text = args.getString(R.styleable.Tracker_View_TrackerDisplayItemView_tracker_view_text);
        } finally {
            args.recycle();
        }
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this view as root and attachToRoot true returns this view itself, so the
        // lookups search the inflated children inside it.
        View view = layoutInflater.inflate(R.layout.tracker_view_display_item_layout,
                this, true);
        iconView = (ImageView) view.findViewById(R.id.tracker_view_item_image);
        textView = (TextView) view.findViewById(R.id.tracker_view_item_text);
        //设置默认
        iconView.setBackgroundResource(unselectedIconRes);
        textView.setTextColor(textColor);
        textView.setText(text);
    }

    /**
     * 更换选择或者没有选择状态
     * @param selected true表示选择，false表示没有选择
     */
    public void updateSelected(boolean selected) {
        if (selected) {
            iconView.setBackgroundResource(selectedIconRes);
            textView.setTextColor(selectedTextColor);
        } else {
            iconView.setBackgroundResource(unselectedIconRes);
            textView.setTextColor(textColor);
        }
    }

}
