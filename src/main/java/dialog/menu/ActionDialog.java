/*
 * Builds a bottom-anchored action sheet with one button per ActionItem plus a cancel button, and
 * forwards the tapped button's id to an ActionMenu.OnActionClickListener. The constructor runs
 * setUp, which sets the content view before initButtons looks up its containers. setUp then sizes
 * the window to full width and attaches a from-bottom animation. Any click, whether forwarded or
 * not, cancels the dialog.
 */
package dialog.menu;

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

import java.util.List;

import xy.utils.device.DisplayUtils;
import skin.utils.SkinResourceUtils;

@SuppressLint("HandlerLeak")
public class ActionDialog extends Dialog implements View.OnClickListener {

    private Context context;
    public final List<ActionItem> items;
    private ActionMenu.OnActionClickListener listener;

    public ActionDialog(Context context, List<ActionItem> actionItems, ActionMenu.OnActionClickListener listener) {
        super(context, R.style.widgets_dialog);
        this.context = context;
        this.items = actionItems;
        this.listener = listener;
        // Buttons are built here from the list as it stands, so items added to it afterwards get
        // no button.
        setUp();
    }
    private void initButtons() {
        LinearLayout ly_content = (LinearLayout) findViewById(R.id.ly_content);
        if (ly_content != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < items.size(); i++) {
                // A separator is inflated on each pass but added only before the second and later
                // buttons, so n items get n-1 separators.
                View splitView = inflater.inflate(R.layout.widgets_ic_spitview, null);
                if(i != 0) {
                    ly_content.addView(splitView);
                }

                ActionItem item = items.get(i);
                Button button = new Button(context);
                button.setText(item.text);
                button.setTextSize(item.textSize);
                int colorInt = SkinResourceUtils.getSkinColor(item.textColor);
                button.setTextColor(colorInt);
                button.setAllCaps(false);
                int drawableId;
                // The background follows position so the group reads as one rounded block: with
                // three items, index 0 gets the top-rounded shape, index 1 the plain one and index
                // 2 the bottom-rounded one.
                if(items.size() == 1) { // only one action
                    drawableId = R.drawable.widgets_common_whole_round;
                }
                else {
                    if(i == 0) { // first action
                        drawableId = R.drawable.widgets_common_top_round;
                    }
                    else {
                        if(i == items.size() - 1) {
                            drawableId = R.drawable.widgets_common_bottom_round;
                        }
                        else {
                            drawableId = R.drawable.widgets_common_white_to_gray;
                        }
                    }
                }
                // An item with buttonId 0 gets no id or listener and shows as a non-clickable
                // label.
                if(item.buttonId != 0) {
                    button.setOnClickListener(this);
                    button.setId(item.buttonId);
                }
                else {
                    button.setClickable(false);
                }
                button.setBackground(SkinResourceUtils.getSkinDrawable(drawableId));
                ly_content.addView(button);
                // The params are read only after addView, because the parent assigns LinearLayout
                // params when the button is added.
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) button.getLayoutParams();
                param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                param.width = LinearLayout.LayoutParams.MATCH_PARENT;
                button.setPadding(0, DisplayUtils.dpToPx(context, 15.0F), 0, DisplayUtils.dpToPx(context, 15.0F));
                button.setLayoutParams(param);
            }
        }

        Button bt_cancel = (Button) findViewById(R.id.btn_cancel);
        bt_cancel.setOnClickListener(this);
    }

    public void setUp() {
        // This must come before initButtons, whose findViewById calls need this layout in place.
        setContentView(R.layout.widgets_dialog_msg);
        initButtons();
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);

        mWindow.setWindowAnimations(R.style.widgets_dialog_animation_from_bottom);
    }

    @Override
    public void onClick(View v) {
        // The cancel button, and any button sharing its id, is not forwarded to the listener;
        // every click still cancels.
        if(listener != null && v.getId() != R.id.btn_cancel) {
            listener.onClick(v.getId());
        }
        cancel();
    }
}
