/*
 * Full-size prompt view for missing connectivity. It inflates its layout into itself and, when
 * tapped anywhere, opens a system settings screen using the context it was created with. Both
 * constructors run the same steps in the same order.
 */
package app.capa.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvodex.capa.lib.R;

/** 没有网络时统一弹出选择设置 */
public class NoNetworkView extends RelativeLayout {
    public Context context;
    public LayoutInflater inflater;
    
    public NoNetworkView(Context context) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this view as root, so the layout's views become its children.
        inflater.inflate(R.layout.capa_ic_notnet, this);
        this.context = context;
        setupViews();
        openNetworkSettingsOnClick();
        setupListeners();
    }

    public NoNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.capa_ic_notnet, this);
        this.context = context;
        setupViews();
        openNetworkSettingsOnClick();
        setupListeners();
    }

    private void openNetworkSettingsOnClick() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // API level 10 and below gets the wireless settings screen, and anything newer
                // gets the general settings screen. The choice is made on each tap.
                Intent intent = null;
                // 判断手机系统版本号
                if (Build.VERSION.SDK_INT > 10) {
                    // 3.0以上打开设置界面，也可以直接用ACTION_WIRELESS_SETTINGS打开到wifi界面
                    intent = new Intent(Settings.ACTION_SETTINGS);
                } else {
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                }
                // Started from the stored context, which is the one passed to the constructor.
                context.startActivity(intent);
            }
        });
    }

    private void setupViews() {
    }

    private void setupListeners() {
    }
}
