/*
 * Inflates a no-network layout into a RelativeLayout and makes the whole view a tap target that
 * opens system settings. Both constructors run the same steps in the same order. The context field
 * they store is the one the click handler uses to start the settings screen.
 */
package app.util3;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvodex.widgets.R;

/**
 * 无网络页面
 *
 */
public class NoNetworkView extends RelativeLayout {
    public LayoutInflater inflater;
    public Context context;

    public NoNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as the root, the inflated layout's views are added as children of this view.
        inflater.inflate(R.layout.widgets_ic_notnet, this);
        this.context = context;
        initView();
        setupClickListener();
        initData();
    }

    public NoNetworkView(Context context) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widgets_ic_notnet, this);
        this.context = context;
        initView();
        setupClickListener();
        initData();
    }

    private void setupClickListener() {
        // 点击打开系统设置
        setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent intent = null;
                // API levels above GINGERBREAD_MR1 (10) open the main settings screen, and lower
                // levels open wireless settings.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                    intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                } else {
                    intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                }
                context.startActivity(intent);
            }
        });
    }

    private void initView() {
    }

    private void initData() {

    }
}
