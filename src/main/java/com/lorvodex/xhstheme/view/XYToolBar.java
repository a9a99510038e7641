/*
 * Builds a toolbar with a horizontally centred title or custom centre view, a left slot that shows
 * either a navigation icon or a text view, and one right menu item whose icon, title or action
 * view is stored in a ButtonState so it can be replayed. Right-side setters write to rightState
 * and push to rightMenuItem only once setupClickListeners or refreshRightMenuItem has looked it
 * up. Enable and visibility changes are posted, so they run in queue order after the current
 * message. onFinishInflate must run before measuring, because onMeasure and onLayout size and
 * place centerView. A one-pixel bottom line is drawn over the children, and its colour is updated
 * on skin changes while the view is attached.
 */
package com.lorvodex.xhstheme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.lorvodex.xhstheme.R;

import app.theme.skin.SkinContext;
import skin.utils.SkinResourceUtils;
import skin.utils.StyledTextBuilder;
import skin.utils.TextViewStyler;

public class XYToolBar extends Toolbar implements SkinContext.SkinChangeListener {

    /**
     * Assigned in onFinishInflate; the setTitle overrides check it for null, but setCenterView and
     * setTitleMargin do not.
     */
    public TextView titleView;
    /**
     * Stays null until the menu is inflated and looked up; until then right-side setters only
     * record state in rightState.
     */
    private MenuItem rightMenuItem;
    /**
     * The child that onMeasure and onLayout force into the horizontal centre: the title at first,
     * then the FrameLayout made by setCenterView.
     */
    private View centerView;

    /**
     * Keeps the right button's settings so applyRightState can restore them onto a newly fetched
     * menu item.
     */
    private ButtonState rightState = new ButtonState();
    private ButtonState leftState = new ButtonState();

    /**
     * applyRightState applies actionView first, then iconRes when it is non-zero, and falls back
     * to title only when both are unset.
     */
    public class ButtonState {
        public CharSequence title = "";
        public boolean visible;
        public int iconRes;
        public View actionView;
    }

    public XYToolBar(Context context) {
        super(context);
        initPaint();
    }

    public XYToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public XYToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private Paint linePaint;

    /**
     * Called from every constructor, because dispatchDraw uses linePaint whenever showBottomLines
     * is true.
     */
    private void initPaint() {

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePaint.setColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel5));
        linePaint.setStrokeWidth(1);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Posted because the views for menu items exist only after the menu has been laid out; each
     * item's view is found by its item id, and items without a view are skipped.
     */
    public void clearMenuItemLongClick() {
        post(
                new Runnable() {
                    @Override
                    public void run() {
                        //去除菜单项长按的effect
                        final Menu menu = getMenu();
                        int size = menu.size();
                        for (int i = 0; i < size; i++) {
                            View view = findViewById(menu.getItem(i).getItemId());
                            if (view != null) {
                                view.setLongClickable(false);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Both runnables are called without null checks, so neither may be null; this must run before
     * right-side setters can reach the menu item.
     */
    public void setupClickListeners(final Runnable left, final Runnable right) {


        final int layoutId = getDefaultMenu();
        inflateMenu(layoutId);
        // The menu from getDefaultMenu needs an item with R.id.right_btn, because the listener is
        // set on the result straight away.
        rightMenuItem = getMenu().findItem(R.id.right_btn);
        rightMenuItem.setOnMenuItemClickListener(
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if (menuItem.getItemId() == R.id.right_btn) {
                            right.run();
                        }
                        // Returning false leaves the click unconsumed, so the toolbar's own menu
                        // click handling can still see it.
                        return false;
                    }
                });
        setNavigationOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        left.run();
                    }
                });

        // Replays any right-button state that was set before the menu existed.
        refreshRightMenuItem();
    }


    public void setLeftIcon(boolean visible, final int leftIcon) {
        // The icon is stored even when hidden, so setLeftBtn(true) can show it later.
        leftState.iconRes = leftIcon;
        if (visible) {
            setNavigationIcon(SkinResourceUtils.getSkinDrawable(leftIcon));
        } else {
            setNavigationIcon(null);
        }
    }

    /**
     * Reuses the view with id xhs_theme_tv_left when it is a TextView, and otherwise replaces it;
     * the navigation icon is cleared so only the text shows.
     */
    public void setLeftText(boolean visible, final CharSequence charSequence, final Runnable onClick) {
        setNavigationIcon(null);
        final TextView tvLeft;
        int id = R.id.xhs_theme_tv_left;
        View tmpView = findViewById(id);
        if (tmpView == null) {
            tvLeft = new TextView(getContext());
        } else {
            if (!(tmpView instanceof TextView)) {
                removeView(tmpView);
                tvLeft = new TextView(getContext());
            } else {
                tvLeft = (TextView) tmpView;
            }
        }
        tvLeft.setText(charSequence);
        tvLeft.setBackgroundResource(R.drawable.bg_transparent);
        tvLeft.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClick.run();
                    }
                });
        tvLeft.setId(id);
        tvLeft.setGravity(Gravity.CENTER);
        int dp12 = SkinResourceUtils.dpToPx(12);
        tvLeft.setPadding(dp12, dp12, dp12, dp12);
        tvLeft.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.xhs_theme_text_15));
        // Full-height layout params make the touch area span the whole toolbar height.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Adds the view at index 0 only when it is new, so repeated calls do not add it twice.
        if (tvLeft.getParent() == null) {
            addView(tvLeft, 0, lp);
        }
        // Makes setLeftBtn(boolean) toggle this text view instead of the navigation icon.
        leftState.actionView = tvLeft;
        tvLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * rightState keeps the FrameLayout container while the menu item gets tvRight directly, so a
     * later refreshRightMenuItem installs the container with tvRight inside it.
     */
    public TextView addRightTextButton(boolean visible, CharSequence str, final Runnable onClick) {
        FrameLayout container = new FrameLayout(getContext());
        TextView tvRight = new TextView(getContext());
        tvRight.setText(str);
        tvRight.setGravity(Gravity.CENTER);
        // The single-argument setTextSize takes scaled pixels, so this is 12sp rather than the 15
        // dimension used elsewhere.
        tvRight.setTextSize(12f);
        int padding = SkinResourceUtils.dpToPx(10);
        int paddingV = SkinResourceUtils.dpToPx(8);
        tvRight.setPadding(padding, paddingV, padding, paddingV);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = SkinResourceUtils.dpToPx(8);
        container.addView(tvRight, lp);

        rightState.actionView = container;
        rightState.visible = visible;
        if (rightMenuItem != null) {
            setRightMenuItemEnabled(visible);
            rightMenuItem.setActionView(tvRight);
        }
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.run();
            }
        });
        return tvRight;
    }

    public View addRightColoredTextButton(boolean visible, CharSequence text, int colorRes, final Runnable onClick) {
        FrameLayout container = new FrameLayout(getContext());
        TextView tvRight = new TextView(getContext());
        // The colour is resolved once from the skin resource and stored as a span on the text.
        tvRight.setText(new StyledTextBuilder(text, new ForegroundColorSpan(SkinResourceUtils.getSkinColor(colorRes))));
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.xhs_theme_text_15));
        int padding = SkinResourceUtils.dpToPx(10);
        int paddingV = SkinResourceUtils.dpToPx(8);
        tvRight.setPadding(padding, paddingV, padding, paddingV);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.rightMargin = SkinResourceUtils.dpToPx(8);
        container.addView(tvRight, lp);

        rightState.actionView = container;
        rightState.visible = visible;
        tvRight.setBackgroundResource(R.drawable.bg_transparent);
        if (rightMenuItem != null) {
            setRightMenuItemEnabled(visible);
            rightMenuItem.setActionView(tvRight);
        }
        tvRight.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClick.run();
                    }
                });
        return tvRight;
    }


    /**
     * The icon is set by resource id, and long-click is cleared again because the item's view is
     * rebuilt.
     */
    public void setRightIcon(boolean visible, final int rightIcon) {
        rightState.visible = visible;
        rightState.iconRes = rightIcon;
        if (rightMenuItem != null) {
            setRightMenuItemEnabled(visible);
            rightMenuItem.setIcon(rightIcon);
            clearMenuItemLongClick();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so it lies over them; with a height of 144px, y is 143, the
        // last pixel row.
        if (showBottomLines) {
            float y = getMeasuredHeight() - 1;
            canvas.drawLine(
                    0,
                    y,
                    getMeasuredWidth(),
                    y,
                    linePaint);
        }
    }

    /**
     * The title is set before the posted enable call, so the item becomes visible with its new
     * text.
     */
    public void setRightTitle(boolean visible, final CharSequence rightTitle) {
        rightState.visible = visible;
        rightState.title = rightTitle;
        if (rightMenuItem != null) {
            rightMenuItem.setTitle(rightTitle);
            setRightMenuItemEnabled(visible);
        }
    }


    /**
     * The action view replaces any icon or title while it is set, matching the order used in
     * applyRightState.
     */
    public void setRightActionView(boolean visible, final View actionView) {
        rightState.visible = visible;
        rightState.actionView = actionView;
        if (rightMenuItem != null) {
            rightMenuItem.setActionView(actionView);
            setRightMenuItemEnabled(visible);
        }
    }

    /**
     * Hides the title and puts the view into a FrameLayout with 50dp side margins; a FrameLayout
     * from an earlier call is reused and cleared, so it only ever holds the latest view.
     */
    public void setCenterView(View view) {
        titleView.setVisibility(GONE);
        FrameLayout frameLayout;
        if (centerView != null && centerView instanceof FrameLayout) {
            frameLayout = (FrameLayout) centerView;
        } else {
            frameLayout = new FrameLayout(getContext());
            final Toolbar.LayoutParams lp = new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.leftMargin = SkinResourceUtils.dpToPx(50);
            lp.rightMargin = SkinResourceUtils.dpToPx(50);
            addView(frameLayout, lp);
        }
        frameLayout.removeAllViews();
        centerView = frameLayout;
        // Inside the frame the view is centred with 10dp side margins.
        final FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        fl.gravity = Gravity.CENTER;
        fl.leftMargin = SkinResourceUtils.dpToPx(10);
        fl.rightMargin = SkinResourceUtils.dpToPx(10);
        frameLayout.addView(view, fl);
    }

    /**
     * Public so another menu can be supplied, but that menu still needs an item with
     * R.id.right_btn.
     */
    public int getDefaultMenu() {
        return R.menu.xhs_theme_main;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Looks up the item again after the menu has changed, then reapplies rightState to it.
     */
    public void refreshRightMenuItem() {
        rightMenuItem = getMenu().findItem(R.id.right_btn);
        post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (findViewById(R.id.right_btn) != null) {
                            clearMenuItemLongClick();
                        }
                    }
                });
        applyRightState(rightMenuItem, rightState);
    }

    /**
     * Posted like setRightMenuItemEnabled, so the queue keeps call order; for example,
     * setRightVisible(true) and then setRightEnabled(false) leaves the item visible but disabled.
     */
    public void setRightEnabled(final boolean enabled) {
        post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (rightMenuItem != null) {
                            rightMenuItem.setEnabled(enabled);
                        }
                    }
                });
    }

    private boolean showBottomLines = true;

    /**
     * Returns without doing anything if either argument is null.
     */
    public void applyRightState(MenuItem menuItem, ButtonState state) {
        if (state == null || menuItem == null) return;
        setRightMenuItemEnabled(state.visible);
        if (state.actionView != null) {
            menuItem.setActionView(state.actionView);
        } else {
            if (state.iconRes != 0) {
                menuItem.setIcon(getResources().getDrawable(state.iconRes));
            } else {
                // A button with no action view, no icon and no title is disabled rather than shown
                // blank.
                if (TextUtils.isEmpty(state.title)) {
                    rightMenuItem.setEnabled(false);
                }
                menuItem.setTitle(state.title);
            }
        }
    }

    public boolean isRightButtonVisible() {
        return rightState != null && rightState.visible;
    }

    /**
     * One flag drives both enabled and visible; any exception thrown in the posted run, including
     * a null rightMenuItem, is caught and ignored.
     */
    public void setRightMenuItemEnabled(final boolean enabled) {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    rightMenuItem.setEnabled(enabled);
                    rightMenuItem.setVisible(enabled);
                } catch (Throwable e) {

                }
            }
        });
    }

    /**
     * Removes the text view if present, then works like setLeftIcon.
     */
    public void resetLeftButton(boolean visible, int leftIcon) {
        View tvLeft = findViewById(R.id.xhs_theme_tv_left);
        if (tvLeft != null) {
            removeView(tvLeft);
        }
        leftState.iconRes = leftIcon;
        if (visible) {
            setNavigationIcon(SkinResourceUtils.getSkinDrawable(leftIcon));
        } else {
            setNavigationIcon(null);
        }

    }

    /**
     * Unlike setRightIcon, this sets visibility at once without posting and does not touch the
     * enabled state.
     */
    public void setRightIconVisible(boolean visible, int rightIcon) {
        rightState.visible = visible;
        rightState.iconRes = rightIcon;
        if (rightMenuItem != null) {
            rightMenuItem.setVisible(visible);
            rightMenuItem.setIcon(getResources().getDrawable(rightIcon));
        }
    }

    /**
     * Like setRightTitle, but sets visibility at once without posting and does not touch the
     * enabled state.
     */
    public void setRightTitleVisible(boolean visible, CharSequence rightTitle) {
        rightState.visible = visible;
        rightState.title = rightTitle;
        if (rightMenuItem != null) {
            rightMenuItem.setVisible(visible);
            rightMenuItem.setTitle(rightTitle);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        SkinContext.getInstance(getContext()).register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SkinContext.getInstance(getContext()).unregister(this);
    }

    /**
     * Android calls this only after inflation from XML; it is what sets titleView and centerView.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.xhs_theme_toolbar_title, this, true);
        titleView = (TextView) findViewById(R.id.tv_title);
        TextViewStyler.style(titleView);
        centerView = titleView;
    }

    /**
     * Ignores the widths of the navigation icon and menu; for example, with a width of 1080px and
     * a centre view of 400px, centerLeft is 340.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //将中间视图水平居中
        if (centerView.getVisibility() != GONE) {
            int centerLeft = (getMeasuredWidth() - centerView.getMeasuredWidth()) / 2;
            centerView.layout(centerLeft, 0, centerLeft + centerView.getMeasuredWidth(), getMeasuredHeight());
        }
    }

    /**
     * Measures centerView again with 100dp subtracted from the available width; at density 3 on a
     * 1080px toolbar, MATCH_PARENT gives exactly 780px and WRAP_CONTENT at most 780px.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MarginLayoutParams layoutParams = (MarginLayoutParams) centerView.getLayoutParams();
        int specW = SkinResourceUtils.dpToPx(100);

        int specW1 = getChildMeasureSpec(widthMeasureSpec, specW, layoutParams.width);
        int specH = getChildMeasureSpec(heightMeasureSpec, 0, layoutParams.height);
        centerView.measure(specW1, specH);
    }

    /**
     * Only the bottom-line colour is refreshed here, and the priority and color arguments are not
     * used.
     */
    @Override
    public void onSkinChanged(SkinContext skinContext, int priority, int color) {
        if (linePaint != null) {
            linePaint.setColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel4));
        }
    }

    /**
     * The inflated layout is added as a direct child; the hidden centerView is still measured but
     * skipped in onLayout.
     */
    public void setCustomView(int layoutId) {
        centerView.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    /**
     * Removes the left text view from whatever parent holds it before showing the icon.
     */
    public void setLeftBtn(final int resId) {
        View tmpView = findViewById(R.id.xhs_theme_tv_left);
        if (tmpView != null && tmpView.getParent() != null) {
            ((ViewGroup) tmpView.getParent()).removeView(tmpView);
        }
        leftState.iconRes = resId;
        setNavigationIcon(SkinResourceUtils.getSkinDrawable(resId));
    }

    /**
     * Toggles the left text view when one is recorded, and otherwise shows or hides the stored
     * icon.
     */
    public void setLeftBtn(boolean visible) {
        if (leftState.actionView != null) {
            leftState.actionView.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            if (visible) {
                setNavigationIcon(SkinResourceUtils.getSkinDrawable(leftState.iconRes));
            } else {
                setNavigationIcon(null);
            }
        }
    }


    /**
     * Also hides the action view itself, because its visibility is separate from the menu item's.
     */
    public void setRightVisible(final boolean visible) {
        rightState.visible = visible;
        if (rightMenuItem != null) {
            setRightMenuItemEnabled(visible);
            View actionView = rightMenuItem.getActionView();
            if (actionView != null) {
                actionView.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    /**
     * postInvalidate allows this to be called off the UI thread.
     */
    public void setShowBottomLines(boolean show) {
        this.showBottomLines = show;
        postInvalidate();
    }

    /**
     * Writes to the inflated titleView instead of the Toolbar's built-in title, so calls before
     * inflation are ignored.
     */
    @Override
    public void setTitle(@StringRes int resId) {
        if (titleView != null) {
            titleView.setText(resId);
        }
    }

    /**
     * The value is in dp and is applied as left and right padding, not as layout margins.
     */
    public void setTitleMargin(int margins) {
        titleView.setPadding(SkinResourceUtils.dpToPx(margins),0,SkinResourceUtils.dpToPx(margins),0);
        titleView.requestLayout();
        titleView.postInvalidate();
    }

    /**
     * Adds the view with the default toolbar layout params, after hiding the current centre view.
     */
    public void setCustomView(View view) {
        centerView.setVisibility(GONE);
        addView(view);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
