/*
 * Footer row that inflates its layout into itself and shows a progress spinner, an end message, an
 * empty visible row, or nothing, according to one LoadMoreState. The constructor looks up the
 * child views and starts hidden with state HIDE. Later changes go through setState, which
 * showLoading, showEnd and hide call.
 */
package app.widget.loading.empty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvodex.widgets.R;

public class LoadMoreFooter extends RelativeLayout {

	/**
	 * NULL shows the footer with both the spinner and the end layout hidden.
	 */
	public enum LoadMoreState {
		HIDE,
		LOADING,
		END,
		NULL
	}

	public LayoutInflater layoutInflater;

	public LinearLayout loadingLayout;
	public TextView endText;
	public ProgressBar progressBar;
	public View endLayout;

	// When set, the HIDE state leaves the footer visible
	public boolean keepVisible = false;

	/**
	 * Public, so it can be assigned without going through setState; isEnd and isLoading treat null
	 * as neither.
	 */
	public LoadMoreState state = LoadMoreState.HIDE;

	public LoadMoreFooter(Context context) {
		super(context);
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.widgets_view_footer_loading, this);
		initViews();
		initExtras();
		hideSelf();
	}

	private void initViews() {
		loadingLayout = (LinearLayout) this.findViewById(R.id.ly_parent);
		progressBar = (ProgressBar) findViewById(R.id.pb_loading);
		endLayout = findViewById(R.id.rl_end);
		endText = (TextView) findViewById(R.id.tv_end);
	}

	private void initExtras() {

	}

	private void hideSelf() {
		setVisibility(View.GONE);
	}

	public void showEnd() {
		setState(LoadMoreState.END);
	}

	public void hide() {
		setState(LoadMoreState.HIDE);
	}

	public boolean isEnd() {
		return this.state != null && this.state.equals(LoadMoreState.END);
	}

	public boolean isLoading() {
		return state != null && state.equals(LoadMoreState.LOADING);
	}

	public void showLoading() {
		setState(LoadMoreState.LOADING);
	}

	public LoadMoreState getState() {
		return state;
	}

	public void shakeEndText() {
		// Plays a 500 ms shake on the end text only; the state is not changed.
		com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.Shake).duration(500L).playOn(endText);
	}

	public void setState(LoadMoreState state) {

		this.state = state;

		// Switching on a null state throws NullPointerException, after the field has already been
		// set to null.
		switch (state) {
			case LOADING:
				loadingLayout.setVisibility(View.VISIBLE);
				setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.VISIBLE);
				endLayout.setVisibility(View.GONE);
				break;

			case END:
				loadingLayout.setVisibility(View.VISIBLE);
				setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				endLayout.setVisibility(View.VISIBLE);
				break;

			case HIDE:
				// HIDE changes only the container and this view, so with keepVisible set, a footer
				// coming from LOADING keeps showing its spinner.
				if (!keepVisible) {
					loadingLayout.setVisibility(View.GONE);
					setVisibility(View.GONE);
				}
				break;

			case NULL:
				loadingLayout.setVisibility(View.VISIBLE);
				setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				endLayout.setVisibility(View.GONE);
				break;

			default:
				break;
		}
	}
}
