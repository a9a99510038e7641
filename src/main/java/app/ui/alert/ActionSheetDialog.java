/*
 * Shows a bottom-anchored dialog that turns a list of ActionSheetItem entries into stacked
 * full-width buttons, with a separate cancel button below them. The constructor stores the items
 * and listener, then setupWindow inflates the layout, builds the buttons, pins the window to the
 * bottom edge and registers the dialog with SkinContext. onDetachedFromWindow removes that
 * registration. A click on an item button passes that button's view id to the listener and then
 * cancels the dialog. A click on the cancel button only cancels it.
 */
package app.ui.alert;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorvodex.widgets.R;

import java.util.ArrayList;
import java.util.List;

import app.theme.skin.SkinContext;
import skin.utils.SkinResourceUtils;
import xy.utils.device.DisplayUtils;

/**
 * 动作选择对话框
 */
@SuppressLint("HandlerLeak")
public class ActionSheetDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Replaced by the constructor argument; buttons are built from this list whenever setupWindow
     * runs, so its order is the on-screen order.
     */
    public List<ActionSheetItem> items = new ArrayList<ActionSheetItem>();
    private OnItemClickListener listener;


    public ActionSheetDialog(Context context, List<ActionSheetItem> items, OnItemClickListener listener) {
        super(context, R.style.widgets_dialog);
        this.context = context;
        this.items = items;
        this.listener = listener;
        // Runs inside the constructor, so the content view and buttons already exist before show()
        // and setCancelText can be called straight away.
        setupWindow();

    }

    private void addButtons() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ly_content);
        LinearLayout.LayoutParams layoutParams;
        if (linearLayout != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            for (int i = 0; i < items.size(); i++) {
                View view = layoutInflater.inflate(R.layout.widgets_ic_spitview, null);


                // A separator is inflated for every item but added only before the second and
                // later ones, so n items get n-1 separators (three items give two).
                if (i != 0)
                    linearLayout.addView(view);

                ActionSheetItem item = items.get(i);
                // setTextSize with a plain number is read as sp, and textColor goes through the
                // skin lookup, so it holds a colour resource id rather than an ARGB value.
                Button button = new Button(context);
                button.setText(item.text);
                button.setTextSize(item.textSize);
                button.setTextColor(SkinResourceUtils.getSkinColor(item.textColor));
                button.setAllCaps(false);
                int resouceid = R.drawable.widgets_common_whole_round;

                // Picks the background by position: one item gets all corners rounded; with three
                // items the first gets the top-rounded shape, the last the bottom-rounded one and
                // the middle the square white-to-gray one.
                if (items.size() == 1) {
                    resouceid = R.drawable.widgets_common_whole_round;
                } else if (i == 0) {
                    resouceid = R.drawable.widgets_common_top_round;
                } else if (i == items.size() - 1) {
                    resouceid = R.drawable.widgets_common_bottom_round;
                } else {
                    resouceid = R.drawable.widgets_common_white_to_gray;
                }

                // An id of 0 makes a non-clickable row that works as a label. Any other id becomes
                // the button's view id and is the value onClick reports, so ids should be unique
                // and must differ from R.id.btn_cancel, which onClick treats as cancel.
                if (item.id != 0) {
                    button.setOnClickListener(this);
                    button.setId(item.id);
                } else {
                    button.setClickable(false);

                }
                button.setBackgroundDrawable(SkinResourceUtils.getSkinDrawable(resouceid));
                linearLayout.addView(button);
                // Layout params are read only after addView, because the LinearLayout attaches its
                // own params to the child at that point.
                layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                // 15 dp top and bottom padding sets each row's height, since the height is
                // wrap-content.
                button.setPadding(0, DisplayUtils.dpToPx(context, 15), 0, DisplayUtils.dpToPx(context, 15));
                button.setLayoutParams(layoutParams);
            }

        }

        // Wired even when ly_content is absent, so the dialog can still be dismissed with no item
        // rows.
        Button button = (Button) findViewById(R.id.btn_cancel);
        button.setOnClickListener(this);

    }

    public void setupWindow() {
        setContentView(R.layout.widgets_dialog_msg);
        addButtons();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The changed attributes are handed back through setAttributes so the window spans the
        // full width and wraps its content height.
        getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(getWindow().getAttributes());
        getWindow().setWindowAnimations(R.style.widgets_dialog_animation_from_bottom);
        // Paired with removeObserver in onDetachedFromWindow.
        SkinContext.getInstance().addObserver(this);
    }


    /**
     * Works at any time after construction, because the layout is set in the constructor.
     */
    public void setCancelText(String text) {
        Button btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setText(text);
    }

    public interface OnItemClickListener {
        /**
         * Receives the clicked button's view id, i.e. the item's id field, not its position in the
         * list.
         */
        void onItemClick(int index);
    }

    @Override
    public void onClick(View v) {
        // The dialog is cancelled after every click, whether or not a listener was set.
        if (listener != null && v.getId() != R.id.btn_cancel) //当id 为取消的时候, 不会有任何事件
            listener.onItemClick(v.getId());
        cancel();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SkinContext.getInstance().removeObserver(this);
    }
}
