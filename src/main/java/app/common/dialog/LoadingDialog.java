/*
 * A modal progress dialog with a fixed theme and layout. create builds it and runs setupView,
 * setMessage fills the message view, and showSafely shows it once while the host activity is still
 * alive.
 */
package app.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.lorvodex.xhstheme.R;

public class LoadingDialog extends Dialog {

	/**
	 * Read by showSafely, which shows the dialog only when this context is an Activity that is not
	 * finishing. Any other kind of context means showSafely never shows it.
	 */
	public Context context 							= null;
		
	public LoadingDialog(Context context) {
		super(context, R.style.xhs_theme_progress_normal_dialog);
		this.context = context;
	}
	
	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	public static LoadingDialog create(Context context){
		LoadingDialog dialog = new LoadingDialog(context,R.style.xhs_theme_progress_normal_dialog);
		dialog.setupView();
		return dialog;
	}
	
	/**
	 * Must run before setMessage, because the message view exists only after setContentView;
	 * otherwise setMessage finds no view and does nothing. A touch outside the dialog does not
	 * dismiss it.
	 */
	public LoadingDialog setupView() {
		setContentView(R.layout.xhs_theme_progress_normal);
		LayoutParams params = getWindow().getAttributes();
		params.gravity = Gravity.CENTER;
		setCanceledOnTouchOutside(false);
		return this;
	}

	public LoadingDialog setMessage(String msg) {
		TextView msgTextView = (TextView)findViewById(R.id.id_tv_loadingmsg);
		if (msgTextView != null) {
			msgTextView.setText(msg);
		}
		return this;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}
	
	/**
	 * Shows the dialog only while the hosting activity is alive; failures are ignored.
	 */
	public void showSafely() {
		if (context != null && context instanceof Activity && !((Activity)context).isFinishing()) {
			try {
				if (!isShowing()) {
					show();
				}
			} catch (Exception e) {
			}
		}
	}
	
}
