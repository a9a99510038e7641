/*
 * Builds a centred progress dialog with an optional message that outside touches do not cancel.
 * create uses the default progress style and calls setupView, which sets the layout. setMessage
 * looks up the message text view, so it changes nothing before setupView. showIfActive shows the
 * dialog only for an Activity context that is not finishing and only if it is not already showing.
 */
package app.util3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.lorvodex.widgets.R;

public class LoadingDialog extends Dialog {
    public Context context = null;

    public LoadingDialog(Context context) {
        super(context, R.style.Widgets_ProgressNormalDialog);
        this.context = context;
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context,
                R.style.Widgets_ProgressNormalDialog);
        dialog.setupView();
        return dialog;
    }

    public LoadingDialog setupView() {
        setContentView(R.layout.widgets_dialog_progress_normal);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        return this;
    }

    public LoadingDialog setMessage(String message) {
        // Returns null until setupView has set the content, in which case the message is skipped.
        TextView messageText = (TextView) findViewById(R.id.id_tv_loadingmsg);
        if (messageText != null) {
            messageText.setText(message);
        }
        return this;
    }

    public void showIfActive() {
        if (context != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                // Any exception thrown by show is swallowed, and the dialog simply stays hidden.
                try {
                    if (!this.isShowing()) {
                        this.show();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // 忽略焦点变化
    }
}
