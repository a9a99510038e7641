/*
 * Collects snackbar settings through chained setters on a builder made by with, then creates and
 * shows one Material Snackbar anchored to the given view when show or a colored shortcut is
 * called. Settings left at their sentinel defaults are not applied, so the Snackbar keeps its own
 * styling for them. Each show stores the new Snackbar in a static weak reference shared by every
 * builder. The static helpers use that reference to add custom views to, fetch or dismiss the most
 * recently shown Snackbar.
 */
package xy.utils.device;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

/**需要显式调用{@link #show()}才会显示*/
public final class SnackbarBuilder
{
	/**
	 * These values match Snackbar's LENGTH_INDEFINITE, LENGTH_SHORT and LENGTH_LONG and are passed
	 * to Snackbar.make unchanged.
	 */
	public static final int LENGTH_INDEFINITE = -2;

	public static final int LENGTH_SHORT = -1;

	public static final int LENGTH_LONG = 0;

	//样式设置
	@IntDef({NO_COLOR,RED,WHITE,GREEN,AMBER})
	@Retention(RetentionPolicy.SOURCE)
	public @interface StyleMarker{}

	//样式常量
	private static final int NO_COLOR = 0xFEFFFFFF;

	private static final int GREEN = 0xFF2BB600;

	private static final int AMBER = 0xFFFFC100;

	private static final int RED = 0xFFFF0000;

	private static final int WHITE = 0xFFFFFFFF;

	//样式数据
	private int backgroundColor;

	/**
	 * -1 means no resource; when set, it takes priority over backgroundColor.
	 */
	private int backgroundResource;

	private int duration;

	private CharSequence message;

	private int messageColor;

	private CharSequence actionText;

	private int actionColor;

	private View.OnClickListener actionListener;

	/**
	 * 0 leaves the Snackbar's own bottom margin untouched.
	 */
	private int bottomMargin;

	private View anchorView;

	//当前显示的实例
	private static WeakReference<Snackbar> currentSnackbar;

	//提供高级自定义
	public static void addCustomLayout(@LayoutRes int resId, @NonNull ViewGroup.LayoutParams params)
	{
		// The shared weak reference may already be empty once the Snackbar has been collected;
		// getCurrentView returns null then, and nothing is added.
		final View view = getCurrentView();
		if(view != null)
		{
			// Padding is cleared, then the inflated layout is appended at the end (index -1); the
			// cast requires the view to be a SnackbarLayout.
			view.setPadding(0,0,0,0);
			((Snackbar.SnackbarLayout)view).addView(LayoutInflater.from(view.getContext()).inflate(resId, null), -1, params);
		}
	}

	public static void addCustomView(@NonNull View customView, @NonNull ViewGroup.LayoutParams params)
	{
		final View view = getCurrentView();
		if(view != null)
		{
			// Same as addCustomLayout, but adds a view the caller has already built.
			view.setPadding(0,0,0,0);
			((Snackbar.SnackbarLayout)view).addView(customView, params);
		}
	}

	public static void dismissCurrent()
	{
		// The reference is cleared only when a live Snackbar was actually dismissed.
		if(currentSnackbar != null && currentSnackbar.get() != null)
		{
			currentSnackbar.get().dismiss();
			currentSnackbar = null;
		}
	}

	//依赖当前实例的生命周期
	public static View getCurrentView()
	{
		// This returns null when nothing has been shown yet or the last Snackbar has been
		// collected.
		if(currentSnackbar == null)
			return null;
		final Snackbar snackbar = currentSnackbar.get();
		return (snackbar == null) ? null : snackbar.getView();
	}

	private SnackbarBuilder(View anchorView)
	{
		resetDefaults();
		this.anchorView = anchorView;
	}

	/**
	 * Resets every setting to its sentinel: NO_COLOR for all colors (a setter given exactly that
	 * value behaves as if it was never called), -1 for the resource, 0 for the margin, and empty
	 * action text so no action is added.
	 */
	private void resetDefaults()
	{
		message = "";
		messageColor = NO_COLOR;
		backgroundColor = NO_COLOR;
		backgroundResource = -1;
		duration = LENGTH_SHORT;
		actionText = "";
		actionColor = NO_COLOR;
		bottomMargin = 0;
	}

	public static SnackbarBuilder with(@NonNull View anchorView)
	{
		return new SnackbarBuilder(anchorView);
	}

	public SnackbarBuilder setActionWithColor(@NonNull CharSequence actionText, @ColorInt int actionColor, @NonNull View.OnClickListener listener)
	{
		this.actionText = actionText;
		this.actionColor = actionColor;
		this.actionListener = listener;
		return this;
	}

	public SnackbarBuilder setAction(@NonNull CharSequence actionText, @NonNull View.OnClickListener listener)
	{
		// Passing NO_COLOR keeps the Snackbar's default action text color.
		return setActionWithColor(actionText, NO_COLOR, listener);
	}

	public SnackbarBuilder setBackgroundColor(@ColorInt int color)
	{
		backgroundColor = color;
		return this;
	}

	public SnackbarBuilder setBackgroundResource(@DrawableRes int backgroundResource)
	{
		this.backgroundResource = backgroundResource;
		return this;
	}

	/**
	 * The margin is applied in show only when it is non-zero.
	 */
	public SnackbarBuilder setBottomMargin(@IntRange(from = 1) int marginPx)
	{
		bottomMargin = marginPx;
		return this;
	}

	public SnackbarBuilder setDuration(int duration)
	{
		this.duration = duration;
		return this;
	}

	public SnackbarBuilder setMessage(@NonNull CharSequence message)
	{
		this.message = message;
		return this;
	}

	public SnackbarBuilder setTextColor(@ColorInt int color)
	{
		messageColor = color;
		return this;
	}

	public void show()
	{
		// Without an anchor the call returns silently, and the current Snackbar stays unchanged.
		if(anchorView == null)
			return;

		// The span colors the whole message; without a color, the message is passed through as
		// given.
		if(messageColor != NO_COLOR)
		{
			final Spannable spannable = new SpannableString(message);
			spannable.setSpan(new ForegroundColorSpan(messageColor), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			currentSnackbar = new WeakReference<>(Snackbar.make(anchorView, spannable, duration));
		}
		else
		{
			currentSnackbar = new WeakReference<>(Snackbar.make(anchorView, message, duration));
		}

		// The local strong reference keeps the new Snackbar reachable while it is configured and
		// shown.
		final Snackbar snackbar = currentSnackbar.get();
		final View backgroundView = snackbar.getView();

		if(backgroundResource != -1)
		{
			backgroundView.setBackgroundResource(backgroundResource);
		}
		else if(backgroundColor != NO_COLOR)
		{
			backgroundView.setBackgroundColor(backgroundColor);
		}

		if(bottomMargin != 0)
		{
			// The existing layout params are changed in place, which assumes they are
			// MarginLayoutParams.
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)backgroundView.getLayoutParams();
			params.bottomMargin = bottomMargin;
		}

		// The action is added only when it has non-empty text and a listener, so an action color
		// alone has no effect.
		if(actionText.length() > 0 && actionListener != null)
		{
			if(actionColor != NO_COLOR)
			{
				snackbar.setActionTextColor(actionColor);
			}
			snackbar.setAction(actionText, actionListener);
		}
		snackbar.show();
	}

	//样式
	public void showError()
	{
		// Overrides any colors set earlier and then shows; a background resource set through
		// setBackgroundResource still takes priority over RED.
		backgroundColor = RED;
		messageColor = WHITE;
		actionColor = WHITE;
		show();
	}

	public void showSuccess()
	{
		// Same as showError, but with a green background.
		backgroundColor = GREEN;
		messageColor = WHITE;
		actionColor = WHITE;
		show();
	}

	public void showWarning()
	{
		// Same as showError, but with an amber background.
		backgroundColor = AMBER;
		messageColor = WHITE;
		actionColor = WHITE;
		show();
	}
}
