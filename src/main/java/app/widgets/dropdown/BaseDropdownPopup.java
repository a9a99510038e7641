/*
 * Full-screen dropdown popup built around a list: the constructor inflates widgets_view_dropdown,
 * wires a list click and a background click, and sets it as content with match-parent size. A row
 * click reports its position to the registered listener, then to the onItemSelected hook, then
 * dismisses; a click on the background image dismisses too. The public setters adjust the list
 * container, the background image and the adapter after construction, and subclasses read
 * itemMargin when building their adapter.
 */
package app.widgets.dropdown;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lorvodex.widgets.R;

/**
 * 弹出的下拉列表的父类，请继承此类，并完首item列表的加载创建
 *
 */
public class BaseDropdownPopup extends AnchoredPopupWindow {
    public View rootView; // 总的布局
    public ImageView bgImage; // 背景
    public ListView listView; // 条目列表
    public LinearLayout parentLayout;
    public Context context;
    /**
     * Spacing for list rows; it has to be set before a subclass builds its adapter, as
     * SelectDropdown.initAdapter reads it only once.
     */
    public int itemMargin;  //每列的item之间的间隔

    public OnItemSelectListener listener;

    public void setParentBackground(int resId) {
        if (parentLayout != null) {
            parentLayout.setBackgroundResource(resId);
        }
    }


    /**
     * Casts the existing params, so the container must already sit in a RelativeLayout;
     * setParentLayout replaces the params object, so call it before this or the margins are lost.
     */
    public void setParentMargins(int left, int top, int right, int bottom) {
        if (parentLayout != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parentLayout
                    .getLayoutParams();
            params.setMargins(left, top, right, bottom);
            parentLayout.setLayoutParams(params);
        }
    }

    public void setAdapter(BaseAdapter adapter) {
        if (listView != null && adapter != null) {
            listView.setAdapter(adapter);
        }
    }

    public void setParentLayout(int width, int widthRule) {
        if (parentLayout != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A widthRule of 0 or less adds no rule, e.g. pass RelativeLayout.CENTER_HORIZONTAL to
            // center the container or 0 for none.
            if (widthRule > 0) {
                params.addRule(widthRule);
            }
            parentLayout.setLayoutParams(params);
        }
    }

    public void setItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setBgImage(int resId, int left, int top, int right, int bottom) {
        bgImage.setBackgroundResource(resId);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bgImage.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        bgImage.setLayoutParams(params);
    }

    public BaseDropdownPopup(Context ctx) {
        super(ctx);
        context = ctx;
        initViews();
    }

    private void initViews() {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootView = inflater.inflate(R.layout.widgets_view_dropdown, null);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable()); // 触碰就主动消失
        setOutsideTouchable(true);

        listView = (ListView) rootView.findViewById(R.id.lv_phone);
        parentLayout = (LinearLayout) rootView.findViewById(R.id.ly_parent);
        bgImage = (ImageView) rootView.findViewById(R.id.iv_bg);

        // 给ListView添加一些属性
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The listener is read at click time, so it may be set any time after
                // construction; it is told before the subclass hook runs and before the popup
                // closes.
                if (listener != null) {
                    listener.onSelect(pos);
                }
                BaseDropdownPopup.this.onItemSelected(pos);
                dismiss();
            }
        });

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 监听listview以外的整个区域
        bgImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (BaseDropdownPopup.this.isShowing())
                    dismiss();
            }
        });
    }

    /**
     * 列表点击
     */
    public void onItemSelected(int pos) {
    }

    public interface OnItemSelectListener {
        void onSelect(int pos);
    }

    // 用户点击更多下拉的按钮
    public void toggleDropDown(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            // Called with two offsets; on API 19 and up the platform routes this overload to the
            // gravity overload that AnchoredPopupWindow overrides.
            showAsDropDown(anchor, 0, 0);
        }
    }


    // 用户点击更多下拉的按钮
    public void toggleDropDownAt(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor, 0, 0);
        }
    }

}
