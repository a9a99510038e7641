/*
 * Shows a system-style tip banner in its own window above the app. The nested Builder collects
 * texts, icon, timing and listeners, then build() goes through create() and applyBuilder(), which
 * inflates the layout, wires the buttons and prepares top-gravity window params. show() attaches
 * the view to the WindowManager and schedules dismiss() after the duration. A tap fires the click
 * listener and an upward swipe fires the drag listener, and each then dismisses. dismiss() removes
 * the view and clears the shared fields, so an instance cannot be shown again afterwards.
 */
package widget.notification;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvodex.widgets.R;
import com.lorvodex.widgets.XYImageView;

import xy.utils.device.DimenUtils;
import xy.utils.device.DisplayUtils;
import app.util3.ImageInfo;
import app.util3.ImageShape;
import app.theme.skin.SkinContext;
import skin.utils.TextViewStyler;

/**
 * 系统Tips通知；
 */
public class NotificationTipsView extends FrameLayout {
	private static final String TAG = "XYNotificationTipsView";
	/**
	 * Milliseconds show() waits before calling dismiss(), unless the builder sets another
	 * duration.
	 */
	private static final int DEFAULT_DURATION = 2800;

	private int iconRes;
	private String iconUrl;
	private String title;
	private String content;
	private String positiveText;
	private String negativeText;
	private Context context;

	/**
	 * dismiss() sets this to true, while show() and collapse() clear it; touch handling reads it
	 * to avoid a second swipe dismissal.
	 */
	private boolean collapsed;
	private boolean swipeDismissible;

	private WindowManager windowManager;
	private View contentView;
	private WindowManager.LayoutParams windowLayoutParams;
	private Handler handler;
	private int duration;

	private ClickListener clickListener;
	private ClickListener positiveListener;
	private ClickListener negativeListener;
	private DragListener dismissListener;

	// 滑动后隐藏的阀值
	private final static int SWIPE_THRESHOLD = DimenUtils.dpToPx(5.f);

	// 滑动与点击事件的间隔误差间值
	private final static int TAP_SLOP = 5;

	//记录下触点的位置Y
	private float downY;
	//记录下触点的位置X
	private float downX;
	//记录下触点的位置Y
	private float startY;

	public NotificationTipsView(@NonNull Context context) {
		this(context, null);
	}

	public NotificationTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Creates a bare view; the layout, window manager and window params exist only after
	 * applyBuilder() runs through the Builder.
	 */
	public NotificationTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Must run before show() or setPosition(), because both read the fields that this method sets.
	 */
	private void applyBuilder(Builder builder) {
		context = builder.context;
		iconRes = builder.iconRes;
		iconUrl = builder.iconUrl;
		title = builder.title;
		content = builder.content;
		positiveText = builder.positiveText;
		negativeText = builder.negativeText;
		swipeDismissible = builder.swipeDismissible;
		duration = builder.duration;
		clickListener = builder.clickListener;
		dismissListener = builder.dismissListener;
		positiveListener = builder.positiveListener;
		negativeListener = builder.negativeListener;


		this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


		// With attachToRoot true, inflate returns the root, so contentView is this FrameLayout
		// itself and is the view show() adds to the window.
		contentView = LayoutInflater.from(context).inflate(R.layout.widgets_notification_layout, this, true);
		TextView titleTV = contentView.findViewById(R.id.xy_notification_title);
		TextView contentTV = contentView.findViewById(R.id.xy_notification_content);
		XYImageView iconIV = contentView.findViewById(R.id.xy_notification_icon);
		LinearLayout buttonLL = contentView.findViewById(R.id.xy_notification_button_ll);
		TextView positiveButton = contentView.findViewById(R.id.xy_notification_positive_button);
		TextView negativeButton = contentView.findViewById(R.id.xy_notification_negative_button);

		positiveButton.setText(positiveText);
		negativeButton.setText(negativeText);

		// The row starts hidden and becomes visible if either text is non-empty; e.g. positive
		// "OK" with empty negative shows the row holding one button.
		buttonLL.setVisibility(GONE);

		//佐证按钮都有文字的情况
		if (positiveText == null || positiveText.equals("")) {
			positiveButton.setVisibility(GONE);
		} else {
			// Without a listener the button is visible but has no handler, so tapping it neither
			// calls back nor dismisses.
			if (positiveListener != null) {
				positiveButton.setOnClickListener(this::onPositiveClick);
			}
			positiveButton.setVisibility(VISIBLE);
			buttonLL.setVisibility(VISIBLE);
		}


		if (negativeText == null || negativeText.equals("")) {
			negativeButton.setVisibility(GONE);
		} else {
			if (negativeListener != null) {
				negativeButton.setOnClickListener(this::onNegativeClick);
			}
			negativeButton.setVisibility(VISIBLE);
			buttonLL.setVisibility(VISIBLE);
		}
		titleTV.setText(title);
		contentTV.setText(content);

		TextViewStyler.style(titleTV);
		TextViewStyler.style(contentTV);

		//根据图片地址优先显示图片
		if (TextUtils.isEmpty(iconUrl)) {
			iconIV.setImageResource(iconRes);
		} else {
			iconIV.setImageInfo(new ImageInfo(iconUrl,
					DisplayUtils.dpToPx(40.f),
					DisplayUtils.dpToPx(40.f),
					ImageShape.CIRCLE,
					0,
					R.drawable.widgets_message_icon, null,
					0, 0.0f));
		}
		windowLayoutParams = new WindowManager.LayoutParams();
		windowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		windowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		windowLayoutParams.format = PixelFormat.TRANSLUCENT;
		// FLAG_NOT_FOCUSABLE leaves key input with the window underneath while the tip is shown.
		windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		windowLayoutParams.windowAnimations = R.style.Widgets_tips_animation;
		windowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;

		// Defaults to the top edge with zero offsets; callers may call setPosition() again before
		// show().
		setPosition(Gravity.TOP, 0, 0);

		// new Handler() binds to the calling thread's Looper, so build() must run on a thread that
		// has one.
		handler = new Handler();


		if (SkinContext.getInstance() != null) {
			SkinContext.getInstance().addSkinView(this);
		}
	}


	/**
	 * Public entry point used by Builder.build(); it delegates to the private factory.
	 */
	public static NotificationTipsView create(Builder builder) {
		return build(builder);
	}

	private static NotificationTipsView build(Builder builder) {
		NotificationTipsView noti = new NotificationTipsView(builder.context);
		noti.applyBuilder(builder);
		return noti;
	}


	/**
	 * 正确按钮点击响应事件
	 */
	private void onPositiveClick(View v) {
		// The listener runs before dismiss(), while contentView is still set.
		positiveListener.onClick(v);
		dismiss();
	}

	/**
	 * 负面返回点击相响应事件
	 */
	private void onNegativeClick(View v) {
		negativeListener.onClick(v);
		dismiss();
	}

	/**
	 * dismiss函数；
	 */
	public void dismiss() {
		try {
			collapsed = true;
			if (contentView != null) {
				windowManager.removeViewImmediate(contentView);
				windowLayoutParams = null;
				windowManager = null;
				contentView = null;
				handler = null;
				context = null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shrinks the window to zero size instead of removing it, and does nothing once dismiss() has
	 * cleared contentView.
	 */
	public void collapse() {
		try {
			collapsed = false;
			if (contentView != null) {
				if (windowLayoutParams != null) {
					windowLayoutParams.width = 0;
					windowLayoutParams.height = 0;
					windowLayoutParams.windowAnimations = -1;
					windowManager.updateViewLayout(contentView, windowLayoutParams);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs alongside the timer that show() posts: whichever fires first removes the view, and the
	 * other finds contentView null. It posts nothing once dismiss() has cleared handler.
	 */
	public void dismissAfter(final int millis) {
		if (handler != null) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						collapse();
						collapsed = true;
						if (contentView != null) {
							windowManager.removeView(contentView);
							windowLayoutParams = null;
							windowManager = null;
							contentView = null;
							handler = null;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, millis);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Raw screen coordinates are used, so the window's own position does not affect
				// the distances.
				downY = event.getRawY();
				downX = event.getRawX();
				startY = event.getRawY();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// After a swipe dismissal this call finds contentView null and does nothing.
				if (collapsed) {
					collapse();
				}
				float distanceX = Math.abs(event.getRawX() - downX);
				float distanceY = Math.abs(event.getRawY() - startY);
				// A tap needs under 5 px of movement on both axes; e.g. down at (100,200) and up
				// at (103,204) fires the click, while up at (100,206) does not.
				if (clickListener != null && distanceX < TAP_SLOP && distanceY <TAP_SLOP) {
					clickListener.onClick(contentView);
					dismiss();
				}

				break;
			case MotionEvent.ACTION_MOVE:
				float moveY = event.getRawY();
				// A positive difY means the finger moved up; e.g. y 300 to 280 gives 20 px, beyond
				// the 15 px threshold on a 3x density screen.
				float difY = downY - moveY;
				// The !collapsed check keeps later MOVE events from calling the listener again
				// after dismiss() has run.
				if (swipeDismissible && difY > SWIPE_THRESHOLD && !collapsed) {
					if (dismissListener != null) {
						dismissListener.onDrag(contentView);
					}
					dismiss();
				}
				break;
		}
		super.onTouchEvent(event);
		return true;
	}


	/**
	 * 设置出现的位置
	 */
	public void setPosition(int gravity, int xOffset, int yOffset) {
		// Resolves START/END against the layout direction into left or right; it needs contentView
		// and windowLayoutParams, so call it between build() and dismiss().
		gravity = Gravity.getAbsoluteGravity(gravity, contentView.getContext().getResources().getConfiguration().getLayoutDirection());
		windowLayoutParams.gravity = gravity;
		if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) ==
				Gravity.FILL_HORIZONTAL) {
			windowLayoutParams.horizontalWeight = 1.0f;
		}
		if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) ==
				Gravity.FILL_VERTICAL) {
			windowLayoutParams.verticalWeight = 1.0f;
		}
		// The offsets are measured from the edge chosen by gravity.
		windowLayoutParams.x = xOffset;
		windowLayoutParams.y = yOffset;
	}


	/**
	 * show函数；
	 */
	public void show() {
		try {
			collapsed = false;
			// Detaching an attached view first lets repeated show() calls re-add it, since adding
			// an attached view throws.
			if (contentView.getParent() != null) {
				windowManager.removeView(this.contentView);
			}
			windowManager.addView(this.contentView, windowLayoutParams);
			// Each show() queues another timer and earlier ones stay queued, so the first to
			// expire dismisses the tip.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					dismiss();
				}
			}, duration);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Empty button texts mean no button is shown, and a null iconUrl means iconRes is displayed.
	 */
	public static class Builder {

		private final Context context;

		private int iconRes = R.drawable.widgets_message_icon;
		private String iconUrl;
		private String title = "示例应用客服:";
		private String content = "示例应用客服:";
		private String positiveText = "";
		private String negativeText = "";
		private int duration = DEFAULT_DURATION;


		private boolean swipeDismissible = true;
		private ClickListener clickListener = null;
		private DragListener dismissListener = null;
		private ClickListener positiveListener = null;
		private ClickListener negativeListener = null;

		public Builder(Context c) {
			this.context = c;
		}

		public Builder setSwipeDismissible(boolean isDismiss) {
			this.swipeDismissible = isDismiss;
			return this;
		}

		public Builder setClickListener(ClickListener clickListener) {
			this.clickListener = clickListener;
			return this;
		}

		public Builder setContent(String content) {
			this.content = content;
			return this;
		}

		public Builder setDismissListener(DragListener dismissListener) {
			this.dismissListener = dismissListener;
			return this;
		}

		public Builder setIconRes(int iconRes) {
			this.iconRes = iconRes;
			return this;
		}

		public Builder setIconUrl(String iconUrl) {
			this.iconUrl = iconUrl;
			return this;
		}

		public Builder setNegativeListener(ClickListener negativeListener) {
			this.negativeListener = negativeListener;
			return this;
		}

		public Builder setNegativeText(String negativeText) {
			this.negativeText = negativeText;
			return this;
		}

		public Builder setPositiveListener(ClickListener positiveListener) {
			this.positiveListener = positiveListener;
			return this;
		}

		public Builder setPositiveText(String positiveText) {
			this.positiveText = positiveText;
			return this;
		}

		public Builder setDuration(int val) {
			this.duration = val;
			return this;
		}


		public Builder setTitle(String val) {
			this.title = val;
			return this;
		}

		/**
		 * Each call inflates a new view from the current settings.
		 */
		public NotificationTipsView build() {
			return NotificationTipsView.create(this);
		}
	}
}
