/*
 * Base for a round count badge: the constructor inflates widgets_view_count into this layout
 * itself, keeps the context and looks up the icon, title and count children, so subclasses can use
 * those fields as soon as super(context) returns. Subclasses decide the look by implementing the
 * two bind methods, one taking a numeric count and one taking text.
 */
package app.widgets.count;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvodex.widgets.R;
import com.lorvodex.widgets.SizeAdjustingTextView;

/**
 * 数量显示的custom view
 */
public abstract class CountView extends RelativeLayout {
    public LayoutInflater inflater;

    public SizeAdjustingTextView titleView; // 上面的标题
    public SizeAdjustingTextView countView; // 下面的数量
    public ImageView iconView; // 底部的背景

    public Context context;

    public CountView(Context context) {
        super(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widgets_view_count,
                this);
        this.context = context;
        initViews();
    }

    private void initViews() {
        iconView = (ImageView) findViewById(R.id.iv_icon);
        titleView = (SizeAdjustingTextView) findViewById(R.id.tv_title);
        countView = (SizeAdjustingTextView) findViewById(R.id.tv_count);
    }

    /**
     * 根据数量设置界面
     */
    public abstract void bindCount(int count, String countDes);

    public abstract void bindText(String countDes, String backgroundName);
}
