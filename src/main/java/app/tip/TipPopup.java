/*
 * Shows a tip bubble with a scaled circle next to an anchor view in a PopupWindow, and caps how
 * often each tag is shown through ShowLimiter. The Builder collects options and the constructor
 * copies them. start and setData check the limit and wait until the anchor is attached. Then
 * refreshTip runs createPopup, which inflates a layout for the position, wires touches and builds
 * the window, and showTip, which counts the show, measures, sizes and drops the window below the
 * anchor. isDone, next and bindView take the tip down, running the second animator first when
 * there is one. destroy releases the animators and the views.
 */
package app.tip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvodex.widgets.R;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.ui.annotation.DirectionType;
import app.ui.annotation.XYPoint;
import app.ui.anim.ShowLimiter;
import app.ui.anim.TipViewUtils;
import app.ui.anim.ViewUtils;
import anim.badge.motion.AnimCallback;
import anim.badge.motion.FadeOutSlideAnimator;
import anim.badge.motion.FadeSlideAnimator;
import anim.badge.motion.SlideFromBottomAnimator;
import anim.badge.motion.SlideFromTopAnimator;
import anim.badge.motion.ViewAnimator;
import anim.badge.motion.ViewPairAnimator;
import xy.utils.device.DisplayUtils;
import app.util3.WidgetsLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TipPopup implements TipPresenter<View> {
    /**
     * Replaced on every createPopup call. SlideTipPopup reads it when it starts its animator.
     */
    public View tipView;
    @DirectionType
    public int position;
    /**
     * Set in createPopup and handed to thirdListener by notifyListenerWithIds. showTip looks both
     * up in tipView.
     */
    public int innerCircleId, outerCircleId;
    private TipListener statusListener;
    /**
     * tipViewId and textViewId stay 0 until createPopup runs; showTip and the touch handlers rely
     * on them afterwards.
     */
    private int textResId, tipViewId, textViewId;

    /**
     * Each callback is built on first use by its getter and then reused.
     */
    private AnimCallback clickAction, dismissAction, hideAction;

    private View anchorView, clickTarget;

    private PopupWindow popupWindow;
    /**
     * firstListener runs when the tip is clicked. secondListener runs before a dismissal or a
     * forwarded click and receives the callback to run at its end.
     */
    private ViewAnimator firstListener, secondListener;
    /**
     * Started with the circle ids after a click, cancelled in bindView, and read by SlideTipPopup.
     */
    public ViewAnimator thirdListener;
    private float scale;
    private boolean whiteStyle, adjustHeight;
    /**
     * Pixel shift of the arrow and circle, used when automatic placement would push the tip past a
     * screen edge. Fixed positions reset it to 0.
     */
    private int arrowOffset = 0;

    private final String tag;
    /**
     * createPopup unboxes both values when isTouchable() is true, so they must not be null then.
     */
    private final Boolean arrowTouchable, circleTouchable;
    private Function0<Unit> showCallback;
    /**
     * @see Builder#showLimit
     */
    private
    @IntRange(from = 0L, to = 8L)
    int showLimit;
    /**
     * Added to the vertical drop-down offset for every position except 1.
     */
    private final int extraOffset;

    /* Callbacks */
    private void onPopupDismissed() {
        // Status 2 is reported only when canShow() is false, that is while the window still
        // reports showing or once the tag's limit is reached.
        if (statusListener != null && !canShow()) {
            statusListener.onStatusChanged(2);
        }
    }

    /**
     * Rebuilds the window when asked to or when none exists, then shows it. A null anchor, as
     * after destroy, makes this a no-op.
     */
    private void refreshTip(boolean invokeDismiss, View view) {
        if (anchorView == null) return;
        if (invokeDismiss || tipView == null || popupWindow == null) {
            createPopup();
        }
        showTip();
    }

    /**
     * The first animator plays on the tip container, then the click animator, which subclasses can
     * give extra ids.
     */
    private void onTipClicked(View view) {
        if (firstListener != null) {
            firstListener.start(null, tipView, tipViewId);
        }
        notifyListenerWithIds();
    }

    /**
     * Only copies the builder's values; no view is inflated until start or setData leads to
     * createPopup.
     */
    public TipPopup(Builder builder) {
        this.showLimit = Builder.getShowLimit(builder);
        this.position = Builder.getPosition(builder);
        this.anchorView = Builder.getAnchorView(builder);
        this.firstListener = Builder.getFirstListener(builder);
        this.secondListener = Builder.getSecondListener(builder);
        this.thirdListener = Builder.getThirdListener(builder);
        this.tag = Builder.getTag(builder);
        this.textResId = Builder.getTextResId(builder);
        this.statusListener = Builder.getStatusListener(builder);
        this.clickTarget = Builder.getClickTarget(builder);
        this.whiteStyle = Builder.isWhiteStyle(builder);
        scale = Builder.getScale(builder);
        adjustHeight = Builder.isAdjustHeight(builder);
        arrowTouchable = Builder.getArrowTouchable(builder);
        circleTouchable = Builder.getCircleTouchable(builder);
        showCallback = Builder.getShowCallback(builder);
        extraOffset = Builder.getExtraOffset(builder);
    }


    /**
     * 4 maps to right-bottom, 3 to left-bottom and 2 to middle-bottom. Every other value, 1 and 5
     * included, maps to middle-top. Each has a white variant.
     */
    @LayoutRes
    public int getLayoutRes(@DirectionType int position) {
        switch (position) {
            case 4:
                return whiteStyle ? R.layout.widgets_tip_breath_right_bottom_layout_white : R.layout.widgets_tip_breath_right_bottom_layout;
            case 3:
                return whiteStyle ? R.layout.widgets_tip_breath_left_bottom_layout_white : R.layout.widgets_tip_breath_left_bottom_layout;
            case 2:
                return whiteStyle ? R.layout.widgets_tip_breath_middle_bottom_layout_white : R.layout.widgets_tip_breath_middle_bottom_layout;
            default:
                return whiteStyle ? R.layout.widgets_tip_breath_middle_top_layout_white : R.layout.widgets_tip_breath_middle_top_layout;
        }
    }

    public boolean isWhiteStyle() {
        return whiteStyle;
    }

    /**
     * Drives the touch wiring in createPopup and PopupWindow.setTouchable.
     */
    public boolean isTouchable() {
        return true;
    }

    /**
     * Used both for the window's focus and for outside touches.
     */
    public boolean isFocusable() {
        return false;
    }

    /**
     * Adds a 10dp arrow at the end of ll_tipview and a 72dp circle as the third child of
     * ll_tipview_root in the base layout passed in, then returns that same view. The root needs at
     * least two children already. The arrow's left margin is arrowOffset plus 36dp. The circle's
     * top margin of -10dp pulls it up over the arrow.
     */
    private View addLeftArrow(@NonNull final LayoutInflater inflater, final ViewGroup view) {
        int arrowRes = whiteStyle ? R.layout.widgets_view_down_arrow_white : R.layout.widgets_view_down_arrow;
        int circleRes = whiteStyle ? R.layout.widgets_view_circle_white : R.layout.widgets_view_circle;

        View arrow = inflater.inflate(arrowRes, null);
        View middleCircle = inflater.inflate(circleRes, null);

        LinearLayout llTip = view.findViewById(R.id.ll_tipview);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dp2px(10), DisplayUtils.dp2px(10));
        params.setMargins(arrowOffset + DisplayUtils.dp2px(26 + 10), 0, DisplayUtils.dp2px(5), 0);
        params.gravity = Gravity.LEFT;
        llTip.addView(arrow, llTip.getChildCount(), params);

        llTip = view.findViewById(R.id.ll_tipview_root);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(DisplayUtils.dp2px(54 + 18), DisplayUtils.dp2px(54 + 18));
        params1.setMargins(DisplayUtils.dp2px(5) + arrowOffset, -DisplayUtils.dp2px(10), DisplayUtils.dp2px(5), 0);
        params1.gravity = Gravity.LEFT;
        llTip.addView(middleCircle, 2, params1);

        return view;
    }

    private void listenAnchorLayout(boolean callDismiss) {
        // Waits for the anchor to attach because showing needs its window position and size.
        // callDismiss true forces a fresh createPopup.
        ViewUtils.runWhenAttached(anchorView, v -> refreshTip(callDismiss, v));
    }

    /**
     * @param locationPoint {@link TipViewUtils#combineOffsets(XYPoint, XYPoint)}
     * @return -1 if the tip fits on screen, else the height left for it
     */
    private int computeAvailableHeight(XYPoint locationPoint) {
        int screenHeight = DisplayUtils.getScreenHeight();
        int[] anchorY = new int[2];
        anchorView.getLocationInWindow(anchorY);
        int anchorHeight = getAnchorHeight();
        int popupHeight = TipViewUtils.measureHeight(tipView);
        // Example: screen 2000, anchor top 1500, anchor height 100, popup 500, offset y 0. The
        // total is 2100, which is 100 too tall, so this returns 400.
        int totalHeight = anchorY[1] + anchorHeight + popupHeight + locationPoint.getY();
        if (totalHeight > screenHeight) {
            return popupHeight - (totalHeight - screenHeight);
        } else {
            return -1;
        }
    }

    /**
     * Calls PopupWindow's hidden setTouchModal(false) by reflection. A failure is logged and the
     * window is left as it was.
     */
    private void disableTouchModal(@NonNull PopupWindow popupWindow) {
        Method method;
        try {
            method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, false);
        } catch (NoSuchMethodException e) {
            WidgetsLog.logThrowable(e);
        } catch (InvocationTargetException e) {
            WidgetsLog.logThrowable(e);
        } catch (IllegalAccessException e) {
            WidgetsLog.logThrowable(e);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void showTip() {
        // The count goes up before the finishing-Activity check below, so a show stopped there
        // still counts toward the tag's limit.
        ShowLimiter.incrementAndGetCount(tag);

        if (showCallback != null) {
            showCallback.invoke();
        }

        final XYPoint anchorLocation = TipViewUtils.getCenterOffset(anchorView);

        View tipTextView = tipView.findViewById(textViewId);
        XYPoint arrowLocation;

        // Position 1 anchors at the text view's corner, 3 and 4 at its top-left or top-right
        // shifted by arrowOffset, and any other value at its top centre.
        switch (position) {
            default:
                arrowLocation = TipViewUtils.getTopCenteredOffset(tipTextView);
                break;
            case 1:
                arrowLocation = TipViewUtils.getCornerOffset(tipTextView);
                break;
            case 3:
                arrowLocation = TipViewUtils.getTopLeftOffset(tipTextView, arrowOffset);
                break;
            case 4:
                arrowLocation = TipViewUtils.getTopRightOffset(tipTextView, arrowOffset);
                break;
        }

        View circle = tipView.findViewById(innerCircleId);
        circle.setVisibility(View.VISIBLE);
        circle.setScaleX(scale);
        circle.setScaleY(scale);

        // After this, circle refers to the outer circle, which the position-1 offset and the click
        // listener below use.
        circle = tipView.findViewById(outerCircleId);
        circle.setVisibility(View.VISIBLE);
        circle.setScaleX(scale);
        circle.setScaleY(scale);

        final int tipWidth = TipViewUtils.measureWidth(tipView);
        final XYPoint popupLocation = TipViewUtils.combineOffsets(arrowLocation, anchorLocation);
        // Returns -1 when the tip fits, otherwise the height left for it.
        int heightDiff = computeAvailableHeight(popupLocation);
        if (adjustHeight) {
            if (heightDiff <= 0) {
                // fits on screen, use the tip's own height
                popupWindow.setHeight(TipViewUtils.measureHeight(tipView));
            } else {
                // Clips the window to the space left between the anchor and the screen's bottom.
                popupWindow.setHeight(heightDiff);
            }
        } else {
            // Without adjustHeight, the height is the tip's own measured height.
            popupWindow.setHeight(TipViewUtils.measureHeight(tipView));
        }

        final int screenWidth = DisplayUtils.getScreenWidth();
        // Example: a 1200px tip on a 1080px screen gets a 1080px window.
        popupWindow.setWidth(tipWidth > screenWidth ? screenWidth : tipWidth);
        Context context = anchorView.getContext();
        // A finishing Activity gets no popup.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // Position 1 resets the height to the full measured height, undoing adjustHeight, and
        // ignores extraOffset.
        if (position == 1) {
            // slide from top
            popupWindow.setHeight(tipView.getMeasuredHeight());
            // Example: a 60px circle and a 40px anchor give an offset of -50, which sets the
            // popup's top 30px above the anchor's centre, half the circle's height.
            popupWindow.showAsDropDown(anchorView, popupLocation.getX(), -(circle.getMeasuredHeight() + anchorView.getMeasuredHeight()) / 2);
        } else {
            popupWindow.showAsDropDown(anchorView, popupLocation.getX(), popupLocation.getY() + extraOffset);
        }
        // The listeners are attached to the tip container and the outer circle after each show.
        ViewUtils.setClickListeners(tipView.findViewById(tipViewId), circle, v -> onTipClicked(v));
    }

    private void showIfAllowed() {
        // Under the limit, the window is always rebuilt. Over it, status 3 is reported and nothing
        // is shown.
        if (ShowLimiter.isUnderLimit(tag, showLimit)) {
            listenAnchorLayout(true);
        } else if (statusListener != null) {
            statusListener.onStatusChanged(3);
        }
    }

    private void toggleTip() {
        // Does nothing while the tip is shown. Otherwise it reuses the existing window, unless
        // there is none.
        if (isActive()) return;

        if (ShowLimiter.isUnderLimit(tag, showLimit)) {
            listenAnchorLayout(false);
        } else if (statusListener != null) {
            statusListener.onStatusChanged(3);
        }
    }

    /**
     * Only an Activity context, found directly or behind context wrappers, that is neither
     * finishing nor destroyed counts as alive. Any other context, or a missing tipView, returns
     * false.
     */
    private boolean isContextAlive() {
        if (tipView == null) {
            return false;
        }
        Context context = tipView.getContext();
        if (context == null) {
            return false;
        }

        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (!(context instanceof Activity)) {
            return false;
        }

        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /* View Methods */

    private void dismissPopup() {
        // Skipping dismissal for a dead Activity also means onPopupDismissed does not run.
        if (popupWindow == null) return;
        if (!popupWindow.isShowing()) return;
        if (!isContextAlive()) return;
        popupWindow.dismiss();
    }

    @SuppressWarnings("ConstantConditions")
    private View inflateBottomTip(@NonNull final LayoutInflater inflater) {
        final int[] anchorY = new int[2];
        anchorView.getLocationInWindow(anchorY);
        final int anchorWidth = getAnchorWidth();

        // This base layout is kept only for the two edge cases that add an arrow by hand. The
        // other cases inflate a fixed layout and drop it.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.widgets_tip_breath_dynamic_bottom_base_layout, null);
        TextView textView = view.findViewById(R.id.tv_tipview);
        textView.setText(textResId);
        int tipViewWidth = TipViewUtils.getSpanWidth(textView);
        int screenWidth = DisplayUtils.getScreenWidth();

        // A tip wider than the screen is treated as exactly screen width.
        if (tipViewWidth >= screenWidth) {
            tipViewWidth = screenWidth;
        }
        final int middleOfAnchor = anchorY[0] + anchorWidth / 2;
        // The arrow's inset is 41dp. For example, a 600px tip where 41dp is 123px gives 477.
        final int arrowRightOffset = tipViewWidth - DisplayUtils.dp2px(5) - DisplayUtils.dp2px(36);
        final int beyondSideInLeft = middleOfAnchor + arrowRightOffset;
        final int arrowLeftOffset = tipViewWidth - DisplayUtils.dp2px(5) - DisplayUtils.dp2px(36);
        final int beyondSideInRight = middleOfAnchor - arrowLeftOffset;

        // Left half with room for a centred tip goes to position 2. Example: screen 1080, tip 600,
        // anchor centre 400, and 400 is at least 300.
        if (middleOfAnchor <= screenWidth / 2 && middleOfAnchor >= tipViewWidth / 2) {
            position = 2;
            arrowOffset = 0;
            return inflater.inflate(getLayoutRes(position), null);
        } else if (middleOfAnchor <= screenWidth / 2 && beyondSideInLeft <= screenWidth) {
            position = 3;
            arrowOffset = 0;
            return inflater.inflate(getLayoutRes(position), null);
        } else if (middleOfAnchor <= screenWidth / 2) {
            position = 3;
            arrowOffset = beyondSideInLeft - DisplayUtils.getScreenWidth();
            return addLeftArrow(inflater, view);
        } else if (screenWidth - middleOfAnchor >= tipViewWidth / 2) {
            position = 2;
            arrowOffset = 0;
            return inflater.inflate(getLayoutRes(position), null);
        } else if (beyondSideInRight >= 0) {
            position = 4;
            arrowOffset = 0;
            return inflater.inflate(getLayoutRes(position), null);
        } else {
            position = 4;
            arrowOffset = -beyondSideInRight;
            return addRightArrow(inflater, view);
        }
    }

    /**
     * Mirrors addLeftArrow, with right gravity and the offset on the right margins.
     */
    private View addRightArrow(@NonNull final LayoutInflater inflater, View view) {
        View arrow = inflater.inflate(R.layout.widgets_view_down_arrow, null);
        View middleCircle = inflater.inflate(R.layout.widgets_view_circle, null);

        LinearLayout llTip = view.findViewById(R.id.ll_tipview);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dp2px(10), DisplayUtils.dp2px(10));
        params.setMargins(DisplayUtils.dp2px(5), 0, arrowOffset + DisplayUtils.dp2px(26 + 10), 0);
        params.gravity = Gravity.RIGHT;
        llTip.addView(arrow, llTip.getChildCount(), params);

        llTip = view.findViewById(R.id.ll_tipview_root);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(DisplayUtils.dp2px(54 + 18), DisplayUtils.dp2px(54 + 18));
        params1.setMargins(DisplayUtils.dp2px(5), -DisplayUtils.dp2px(10), DisplayUtils.dp2px(5) + arrowOffset, 0);
        params1.gravity = Gravity.RIGHT;
        llTip.addView(middleCircle, 2, params1);

        return view;
    }

    /**
     * Both this and the hide action end in dismissPopup; next and isDone each use their own.
     */
    private AnimCallback getDismissAction() {
        if (dismissAction == null) {
            dismissAction = () -> dismissPopup();
        }
        return dismissAction;
    }

    private AnimCallback getHideAction() {
        if (hideAction == null) {
            hideAction = () -> dismissPopup();
        }
        return hideAction;
    }

    /**
     * Passed to secondListener on touch, so the click is forwarded and the tip dismissed once its
     * animation ends.
     */
    private AnimCallback getClickAction() {
        if (clickAction == null) {
            clickAction = () -> clickTipAndDismiss();
        }
        return clickAction;
    }

    /**
     * A measured size of 0 means the anchor has no layout yet. measure(0, 0) asks for its
     * unconstrained size instead.
     */
    private int getAnchorHeight() {
        int measuredHeight = anchorView.getMeasuredHeight();
        if (measuredHeight > 0) {
            return measuredHeight;
        }
        anchorView.measure(0, 0);
        anchorView.invalidate();
        return anchorView.getMeasuredHeight();
    }

    private int getAnchorWidth() {
        int measuredWidth = anchorView.getMeasuredWidth();
        if (measuredWidth > 0) {
            return measuredWidth;
        }
        anchorView.measure(0, 0);
        anchorView.invalidate();
        return anchorView.getMeasuredWidth();
    }

    /**
     * Reads PopupWindow's private mDecorView by reflection and returns null when that fails.
     */
    @Nullable
    private View getDecorView(@NonNull PopupWindow popupWindow) {
        try {
            Field mDecorViewField = PopupWindow.class.getDeclaredField("mDecorView");
            mDecorViewField.setAccessible(true);
            return (View) mDecorViewField.get(popupWindow);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
            return null;
        }
    }
    /* Event Callback */

    private void clickTipAndDismiss() {
        if (clickTarget != null) {
            clickTarget.performClick();
        } else {
            anchorView.performClick();
        }

        dismissPopup();
    }

    @SuppressWarnings("UnusedParameters")
    private boolean onCircleTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (secondListener != null) {
                    secondListener.start(getClickAction(), tipView, tipViewId);
                } else {
                    if (clickTarget != null) {
                        clickTarget.performClick();
                    } else {
                        anchorView.performClick();
                    }
                }
                return true;
        }
        return false;
    }

    @SuppressWarnings("UnusedParameters")
    private boolean onArrowTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (secondListener != null) {
                    secondListener.start(getClickAction(), tipView, tipViewId);
                } else {
                    if (clickTarget != null) {
                        clickTarget.performClick();
                    } else {
                        anchorView.performClick();
                    }
                }
                return true;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void createPopup() {
        LayoutInflater inflater = LayoutInflater.from(anchorView.getContext());
        if (position == 5) {
            // automatic position: picks a bottom layout from where the anchor sits on screen
            tipView = inflateBottomTip(inflater);
        } else {
            tipView = inflater.inflate(getLayoutRes(position), null);
            arrowOffset = 0;
        }

        if (isTouchable()) {
            // add touch event
            if (circleTouchable) {
                // view_circle must exist in every layout, since it is scaled below whether
                // touchable or not.
                this.tipView.findViewById(R.id.view_circle).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return onCircleTouch(view, motionEvent);
                    }
                });
            }

            if (arrowTouchable) {
                this.tipView.findViewById(R.id.ll_tipview).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return onArrowTouch(view, motionEvent);
                    }
                });
            }

            // pass touches on the rest of the tip on to the activity
            this.tipView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if(view == null) return false;
                    if(view.getContext() == null) return false;
                    if (view.getContext() instanceof Activity) {
                        // Rebuilt with raw screen coordinates, since the popup's own coordinates
                        // mean nothing to the Activity's window.
                        MotionEvent event2 = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), event.getRawX(), event.getRawY(), event.getMetaState());
                        Activity context = (Activity) view.getContext();
                        try {
                            // Returns the Activity's answer. An IllegalArgumentException is
                            // printed and treated as not handled.
                            return context.dispatchTouchEvent(event2);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }

                    return false;
                }
            });
        }
        tipView.findViewById(R.id.view_circle).setScaleX(scale);
        tipView.findViewById(R.id.view_circle).setScaleY(scale);

        tipViewId = R.id.ll_tipview;
        textViewId = R.id.tv_tipview;

        this.innerCircleId = R.id.view_circle_inner;
        this.outerCircleId = R.id.view_circle_outer;
        TextView textView = tipView.findViewById(textViewId);
        textView.setText(textResId);
        // WRAP_CONTENT is only a starting size; showTip sets the real width and height.
        popupWindow = new PopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(isFocusable());
        popupWindow.setTouchable(isTouchable());
        popupWindow.setOutsideTouchable(isFocusable());
        if (isTouchable()) {
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopupDismissed();
            }
        });
    }

    /**
     * A null value takes the tip down. The current anchor shows it again if it is not shown. A new
     * anchor first takes the tip off the old one, then switches anchors and shows with a rebuild.
     */
    @Override
    public void setData(View data) {
        if (data == null) {
            isDone();
        } else if (data == anchorView) {
            toggleTip();
        } else {
            // update anchor view
            bindView(anchorView);

            this.anchorView = data;
            showIfAllowed();
        }
    }

    /**
     * Passes two ids; SlideTipPopup overrides this to add a third.
     */
    public void notifyListenerWithIds() {
        if (thirdListener != null) {
            thirdListener.start(null, tipView, innerCircleId, outerCircleId);
        }
    }

    @Override
    public void start() {
        // After destroy the anchor is null, so this goes to isDone, which returns false at once.
        setData(anchorView);
    }

    @Override
    public boolean isActive() {
        return popupWindow != null && popupWindow.isShowing();
    }

    @Override
    public void bindView(View targetView) {
        if (popupWindow == null) return;
        if (!popupWindow.isShowing()) return;
        if (targetView != null && targetView != anchorView) return;

        if (thirdListener != null) {
            thirdListener.cancel();
        }
        dismissPopup();
    }

    @Override
    public void destroy() {
        if (firstListener != null) {
            firstListener.destroy();
        }
        if (secondListener != null) {
            secondListener.destroy();
        }
        if (thirdListener != null) {
            thirdListener.destroy();
        }

        // The window is closed before its reference is cleared; otherwise it would stay on screen
        // with nothing left to dismiss it.
        if (isActive()) {
            dismissPopup();
        }
        popupWindow = null;
        anchorView = null;
        tipView = null;
        statusListener = null;

        firstListener = null;
        secondListener = null;
        thirdListener = null;
    }

    @Override
    public void next() {
        if (popupWindow == null) return;
        if (!popupWindow.isShowing()) return;
        if (secondListener == null) {
            dismissPopup();
            return;
        }

        secondListener.start(getHideAction(), tipView, tipViewId);
    }

    public boolean canShow() {
        // True only when nothing is shown and ShowLimiter still allows this tag.
        return !isActive() && ShowLimiter.isUnderLimit(tag, showLimit);
    }

    @Override
    public boolean isDone() {
        if (popupWindow == null) {
            return false;
        }
        if (!popupWindow.isShowing()) return false;
        if (secondListener == null) {
            dismissPopup();
            return true;
        }
        this.secondListener.start(getDismissAction(), tipView, tipViewId);
        return true;
    }

    /**
     * Builder
     */
    public static class Builder {
        @StringRes
        private int textResId;
        private final View anchorView;
        private final String tag;
        private View clickTarget;
        private ViewAnimator firstListener, secondListener, thirdListener;
        private TipListener statusListener;
        private Boolean arrowTouchable;
        /**
         * The chained assignment starts both flags at TRUE.
         */
        private Boolean circleTouchable = arrowTouchable = Boolean.TRUE;
        /**
         * Clamped to 0..8 by {@link #setShowLimit(int)}.
         */
        private
        @IntRange(from = 0L, to = 8L)
        int showLimit = 0;
        @DirectionType
        private int position = 1;
        private int extraOffset = 0;
        private float scale = 1f;
        private boolean adjustHeight = true;
        private boolean whiteStyle = false;
        private Function0<Unit> showCallback;

        public Builder(@NonNull View anchorView, @NonNull String tag) {
            this.anchorView = anchorView;
            this.tag = tag;
        }

        /**
         * These static getters are how the TipPopup constructor reads the builder's private
         * fields.
         */
        public static int getShowLimit(Builder builder) {
            return builder.showLimit;
        }

        public static int getPosition(Builder builder) {
            return builder.position;
        }

        public static boolean isWhiteStyle(Builder builder) {
            return builder.whiteStyle;
        }

        public static float getScale(Builder builder) {
            return builder.scale;
        }

        public static boolean isAdjustHeight(Builder builder) {
            return builder.adjustHeight;
        }

        public static Boolean getArrowTouchable(Builder builder) {
            return builder.arrowTouchable;
        }

        public static Boolean getCircleTouchable(Builder builder) {
            return builder.circleTouchable;
        }

        public static Function0 getShowCallback(Builder builder) {
            return builder.showCallback;
        }

        public static int getExtraOffset(Builder builder) {
            return builder.extraOffset;
        }

        public static View getAnchorView(Builder builder) {
            return builder.anchorView;
        }

        public static ViewAnimator getFirstListener(Builder builder) {
            return builder.firstListener;
        }

        public static ViewAnimator getSecondListener(Builder builder) {
            return builder.secondListener;
        }

        public static ViewAnimator getThirdListener(Builder builder) {
            return builder.thirdListener;
        }

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public static int getTextResId(Builder builder) {
            return builder.textResId;
        }

        public static TipListener getStatusListener(Builder builder) {
            return builder.statusListener;
        }

        public static View getClickTarget(Builder builder) {
            return builder.clickTarget;
        }

        /**
         * Private, so the first and second animators can be set only through
         * applyPositionListeners.
         */
        private Builder setFirstListener(ViewAnimator firstListener) {
            this.firstListener = firstListener;
            return this;
        }

        private Builder setSecondListener(ViewAnimator secondListener) {
            this.secondListener = secondListener;
            return this;
        }

        public Builder setThirdListener(ViewAnimator thirdListener) {
            this.thirdListener = thirdListener;
            return this;
        }

        public Builder setStatusListener(TipListener statusListener) {
            this.statusListener = statusListener;
            return this;
        }

        public Builder setShowCallback(Function0<Unit> showCallback) {
            this.showCallback = showCallback;
            return this;
        }

        public Builder setShowLimit(@IntRange(from = 0L, to = 8L) int showLimit) {
            // Clamps to 0..8. For example, -3 becomes 0 and 12 becomes 8.
            if (showLimit < 0) showLimit = 0;
            this.showLimit = showLimit > 8 ? 8 : showLimit;
            return this;
        }

        public Builder setArrowTouchable(Boolean arrowTouchable) {
            this.arrowTouchable = arrowTouchable;
            return this;
        }

        public Builder setWhiteStyle(boolean whiteStyle) {
            this.whiteStyle = whiteStyle;
            return this;
        }

        /**
         * The Boolean is unboxed into the field, so null is not allowed.
         */
        public Builder setAdjustHeight(Boolean adjustHeight) {
            this.adjustHeight = adjustHeight;
            return this;
        }

        public Builder setPosition(@DirectionType int position) {
            this.position = position;
            return this;
        }


        public Builder setCircleTouchable(Boolean circleTouchable) {
            this.circleTouchable = circleTouchable;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder setClickTarget(View clickTarget) {
            this.clickTarget = clickTarget;
            return this;
        }

        public Builder setTextResId(@StringRes int textResId) {
            this.textResId = textResId;
            return this;
        }

        public TipPresenter<View> build() {
            return new TipPopup(this);
        }

        public Builder setExtraOffset(int extraOffset) {
            this.extraOffset = extraOffset;
            return this;
        }

        public Builder applyPositionListeners() {
            // Reads position as it is now, so it must be called after setPosition. Positions
            // outside 1..5 leave the animators unchanged. setThirdListener is virtual, so a
            // SlideBuilder swaps in its own animator.
            switch (position) {
                case 1:
                    setFirstListener(new SlideFromTopAnimator())
                            .setSecondListener(new FadeOutSlideAnimator())
                            .setThirdListener(new ViewPairAnimator());
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    setFirstListener(new FadeSlideAnimator())
                            .setSecondListener(new SlideFromBottomAnimator())
                            .setThirdListener(new ViewPairAnimator());
                    break;
            }
            return this;
        }
    }
}
