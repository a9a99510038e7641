/*
 * Abstract list-header bar: either constructor inflates widgets_view_headselect into this layout,
 * stores the context and looks up the title, select text, icon and text container. Subclasses fill
 * it from any object through bindItem and can report choices through the HeadSelectListener field,
 * keeping the chosen index in currentSelectItem, which starts at 0.
 */
package app.widgets.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvodex.widgets.R;

/**
 * 顶部选择框，主要应用于list的头部
 */
public abstract class HeadSelectView extends RelativeLayout {
    public LayoutInflater inflater;

    public TextView titleView;
    public TextView selectView;
    public ImageView iconView;
    public LinearLayout textLayout; // 显示文字部分

    public Context context;

    public HeadSelectListener listener;//选中后触发事件的接口

    public int currentSelectItem = 0; //当前选中的ID

    /**
     * Returns the field as last written by a subclass, or 0 before any selection.
     */
    public int getCurrentSelectItem() {
        return currentSelectItem;
    }

    public void setHeadSelectViewListener(HeadSelectListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public TextView getTv_title() {
        return titleView;
    }

    public abstract void bindItem(Object bean);

    /**
     * 头部选择的接口
     */
    public interface HeadSelectListener {
        void onSelect(int position);
    }

    public HeadSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeadSelectView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views to this view, which is why
        // initViews can then find them with findViewById on itself.
        inflater.inflate(R.layout.widgets_view_headselect, this);
        this.context = context;
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        selectView = (TextView) findViewById(R.id.tv_select);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        textLayout = (LinearLayout) findViewById(R.id.ly_text);
    }
}
