/*
 * Extends the AppCompat Toolbar with a centered title, one right-hand menu action, a left slot
 * that holds either the navigation icon or a text button, and a one-pixel line along the bottom
 * edge. The right action's look is saved in rightState. Setters can therefore run before setupMenu
 * inflates the menu, and bindMenuItem later copies the saved state onto the item. onFinishInflate
 * creates the title view and makes it contentView, which onMeasure and onLayout re-measure and
 * center, so it must run before the first measure and before the setCustom methods. Most menu item
 * updates are posted to the view's message queue rather than applied at once.
 */
package app.util3;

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

import com.lorvodex.widgets.R;

import skin.core.SkinApplier;
import skin.utils.SkinResourceUtils;
import skin.utils.StyledTextBuilder;
import skin.utils.TextViewStyler;
import xy.utils.device.DisplayUtils;

public class CustomToolbar extends Toolbar implements SkinApplier {

    /**
     * Item with id right_btn. It is null until setupMenu or refreshRightButton looks it up, and
     * several setters only touch it once it is set.
     */
    private MenuItem rightMenuItem;
    public TextView titleView;
    /**
     * View that onMeasure and onLayout center: the title view after onFinishInflate, or the
     * FrameLayout built by setCustomCenterView.
     */
    private View contentView;
    /**
     * Last requested look of the right action, kept even while rightMenuItem is null so
     * bindMenuItem can apply it later.
     */
    private MenuItemState rightState = new MenuItemState();
    /**
     * Only iconRes and actionView are used on the left: setLeftBtn(boolean) restores the icon from
     * iconRes or toggles the text view stored in actionView.
     */
    private MenuItemState leftState = new MenuItemState();
    private Paint bottomLinePaint;
    private boolean drawBottomLine = true;

    /**
     * Desired look of one menu action. Because title starts empty and visible starts false,
     * binding an untouched state gives a hidden, disabled item.
     */
    public class MenuItemState {
        public int iconRes;
        public CharSequence title = "";
        public boolean visible;
        public View actionView;
    }

    public CustomToolbar(Context context) {
        super(context);
        initPaint();
        // Made in code, no inflater calls onFinishInflate, which adds the title that onMeasure
        // and onLayout need.
        onFinishInflate();
    }

    /**
     * Built from XML, so the inflater calls onFinishInflate itself after this constructor.
     */
    public CustomToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * The line is drawn one pixel wide in the level-5 gray skin color; apply() later switches it
     * to level 4.
     */
    private void initPaint() {
        bottomLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int color = SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel5);
        bottomLinePaint.setColor(color);
        bottomLinePaint.setStrokeWidth(1F);
        bottomLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 禁止长按菜单item
     */
    public void disableMenuItemLongClick() {
        // Posted so the menu's item views exist when the menu is walked; items with no view of the
        // same id are skipped.
        this.post(new Runnable() {
            @Override
            public void run() {
                Menu menu = getMenu();
                int size = menu.size();
                for (int i = 0; i < size; i++) {
                    MenuItem item = menu.getItem(i);
                    View itemView = CustomToolbar.this.findViewById(item.getItemId());
                    if (itemView != null) {
                        itemView.setLongClickable(false);
                    }
                }
            }
        });
    }

    public int getDefaultMenu() {
        return R.menu.widgets_main;
    }

    /**
     * The menu from getDefaultMenu must contain an item with id right_btn, because findItem
     * otherwise returns null and the listener call below throws.
     */
    public void setupMenu(final Runnable navigationAction, final Runnable rightAction) {
        inflateMenu(getDefaultMenu());
        rightMenuItem = getMenu().findItem(R.id.right_btn);
        rightMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.right_btn) {
                    rightAction.run();
                }
                // Returning false leaves the click unconsumed, so the menu still passes it on to
                // its other handlers.
                return false;
            }
        });

        this.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationAction.run();
            }
        });

        // Applies whatever was saved in rightState before the menu existed.
        refreshRightButton();
    }

    /**
     * Re-finds the item after the menu is rebuilt, then reapplies rightState. The long-click pass
     * is posted only once the right view is found, so it runs two message-loop turns later.
     */
    public void refreshRightButton() {
        this.rightMenuItem = getMenu().findItem(R.id.right_btn);
        this.post(new Runnable() {
            @Override
            public void run() {
                View rightView = findViewById(R.id.right_btn);
                if (null != rightView) {
                    disableMenuItemLongClick();
                }
            }
        });
        bindMenuItem(rightMenuItem, rightState);
    }

    /**
     * Both enabled and visible follow the one flag. The work is posted, so it lands after any
     * direct item changes the caller made in the same turn.
     */
    public void updateRightState(final boolean visible) {
        post(new Runnable() {
            @Override
            public void run() {
                // Errors such as a still-null rightMenuItem are logged instead of escaping the
                // posted Runnable.
                try {
                    rightMenuItem.setEnabled(visible);
                    rightMenuItem.setVisible(visible);
                } catch (Throwable e) {
                    WidgetsLog.logThrowable(e);
                }

            }
        });
    }

    /**
     * Picks one look in priority order: action view, then icon, then title. For example, a state
     * with both iconRes and a title changes only the icon and keeps the item's old title.
     */
    public void bindMenuItem(MenuItem menuItem, MenuItemState state) {
        if (state != null && menuItem != null) {
            updateRightState(state.visible);
            if (state.actionView != null) {
                menuItem.setActionView(state.actionView);
            } else if (state.iconRes != 0) {
                menuItem.setIcon(getResources().getDrawable(state.iconRes));
            } else {
                // This setEnabled(false) runs at once, while the updateRightState call above is
                // posted. A visible state therefore ends up enabled again.
                if (TextUtils.isEmpty(state.title)) {
                    rightMenuItem.setEnabled(false);
                }
                menuItem.setTitle(state.title);
            }
        }
    }

    /**
     * Reads the saved state, not the menu item, so it reflects the last setter even before the
     * posted update runs.
     */
    public boolean isRightVisible() {
        return rightState != null && rightState.visible;
    }

    /**
     * rightMenuItem is used unchecked inside the posted Runnable, so setupMenu or
     * refreshRightButton must have set it first. Only the enabled flag changes.
     */
    public void setRightEnabled(final boolean visible) {
        this.post(new Runnable() {
            @Override
            public void run() {
                rightMenuItem.setEnabled(visible);
            }
        });
    }

    public void setRightTitle(boolean visible, CharSequence title) {
        rightState.visible = visible;
        rightState.title = title;
        if (rightMenuItem != null) {
            rightMenuItem.setTitle(title);
            updateRightState(visible);
        }
    }

    public void setRightActionView(boolean visible, View view) {
        rightState.visible = visible;
        rightState.actionView = view;
        if (rightMenuItem != null) {
            rightMenuItem.setActionView(view);
            updateRightState(visible);
        }
    }

    /**
     * Unlike setRightTitle, this sets visibility at once instead of posting, and leaves the
     * enabled flag untouched.
     */
    public void setRightTitleVisible(boolean visible, CharSequence title) {
        rightState.visible = visible;
        rightState.title = title;
        if (rightMenuItem != null) {
            rightMenuItem.setVisible(visible);
            rightMenuItem.setTitle(title);
        }
    }

    /**
     * The icon is set by resource id. A posted pass then turns off long-press on the menu's item
     * views.
     */
    public void setRightIcon(boolean visible, int resId) {
        rightState.visible = visible;
        rightState.iconRes = resId;
        if (rightMenuItem != null) {
            updateRightState(visible);
            rightMenuItem.setIcon(resId);
            disableMenuItemLongClick();
        }
    }

    public void setRightIconVisible(boolean visible, int resId) {
        rightState.visible = visible;
        rightState.iconRes = resId;
        if (rightMenuItem != null) {
            rightMenuItem.setVisible(visible);
            rightMenuItem.setIcon(getResources().getDrawable(resId));
        }
    }

    /**
     * The inflated views become plain toolbar children placed by Toolbar's own layout. onLayout
     * only centers contentView, which stays the hidden view.
     */
    public void setCustomView(int resId) {
        contentView.setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(resId, this, true);
    }

    /**
     * The first call builds a FrameLayout with 50dp side margins and makes it contentView. Later
     * calls find it through contentView and swap its single child, and the title stays hidden.
     */
    public void setCustomCenterView(View view) {
        titleView.setVisibility(View.GONE);
        FrameLayout container;
        if (contentView != null && (contentView instanceof FrameLayout)) {
            container = (FrameLayout) contentView;
        } else {
            container = new FrameLayout(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.leftMargin = DisplayUtils.dpToPx(getContext(), 50);
            lp.rightMargin = DisplayUtils.dpToPx(getContext(), 50);
            addView(container, lp);
        }

        container.removeAllViews();
        contentView = container;
        FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewParams.gravity = Gravity.CENTER;
        viewParams.leftMargin = DisplayUtils.dpToPx(getContext(), 10);
        viewParams.rightMargin = DisplayUtils.dpToPx(getContext(), 10);
        container.addView(view, viewParams);
    }

    public void setCustomView(View view) {
        contentView.setVisibility(View.GONE);
        addView(view);
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.widgets_layout_xhs_toolbar_title, this, true);
        titleView = findViewById(R.id.tv_title);
        TextViewStyler.style(titleView);
        contentView = titleView;
    }

    /**
     * Remembers resId so that setLeftBtn(true) can restore the icon after it is hidden.
     */
    public void setLeftIcon(boolean visible, int resId) {
        leftState.iconRes = resId;
        if (visible) {
            setNavigationIcon(SkinResourceUtils.getSkinDrawable(resId));
        } else {
            setNavigationIcon(null);
        }
    }

    /**
     * Removes a text button left by setLeftText, but leftState.actionView still refers to it. A
     * later setLeftBtn(boolean) therefore toggles that detached view.
     */
    public void setLeftIconAndClearText(boolean visible, int resId) {
        View leftTextView = findViewById(R.id.widgets_tv_left);
        if (leftTextView != null) {
            this.removeView(leftTextView);
        }
        leftState.iconRes = resId;
        if (visible) {
            setNavigationIcon(SkinResourceUtils.getSkinDrawable(resId));
        } else {
            setNavigationIcon(null);
        }
    }

    /**
     * With a text button from setLeftText, this only toggles that view. Otherwise it sets or
     * clears the navigation icon from the saved iconRes.
     */
    public void setLeftBtn(boolean visible) {
        View view = leftState.actionView;
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            if (visible) {
                setNavigationIcon(SkinResourceUtils.getSkinDrawable(leftState.iconRes));
            } else {
                setNavigationIcon(null);
            }
        }
    }

    /**
     * Removes the text button from its parent and always shows the icon; leftState.actionView
     * keeps the removed view.
     */
    public void setLeftBtn(int resId) {
        View view = findViewById(R.id.widgets_tv_left);
        if (view != null && view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
        leftState.iconRes = resId;
        setNavigationIcon(SkinResourceUtils.getSkinDrawable(resId));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView.getVisibility() != View.GONE) {
            int leftOffset = (getMeasuredWidth() - contentView.getMeasuredWidth()) / 2;
            contentView.layout(leftOffset, 0, leftOffset + contentView.getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        final int hPadding = DisplayUtils.dpToPx(getContext(), 100);
        final int hPaddings = ViewGroup.getChildMeasureSpec(widthMeasureSpec, hPadding, lp.width);
        int vMeasureSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, lp.height);
        contentView.measure(hPaddings, vMeasureSpec);
    }

    /**
     * margin is in dp and becomes the title's left and right padding. requestLayout is needed
     * because padding changes its measured width.
     */
    public void setTitleMargin(int margin) {
        titleView.setPadding(DisplayUtils.dpToPx(margin), 0, DisplayUtils.dpToPx(margin), 0);
        titleView.requestLayout();
        titleView.postInvalidate();
    }

    /**
     * Replaces the navigation icon with a text button. An existing widgets_tv_left view is reused
     * if it is a TextView and removed otherwise, so repeated calls keep one button.
     */
    public void setLeftText(boolean visible, CharSequence text, final Runnable action) {
        this.setNavigationIcon(null);
        int ids = R.id.widgets_tv_left;
        View tvExist = findViewById(ids);

        TextView textView;
        if (tvExist == null) {
            textView = new TextView(getContext());
        } else if (!(tvExist instanceof TextView)) {
            this.removeView(tvExist);
            textView = new TextView(getContext());
        } else {
            textView = (TextView) tvExist;
        }
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.widgets_bg_transparent);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
        textView.setId(ids);
        textView.setGravity(Gravity.CENTER);
        int padding = DisplayUtils.dpToPx(this.getContext(), 12);
        textView.setPadding(padding, padding, padding, padding);

        float size = this.getResources().getDimensionPixelSize(R.dimen.widgets_menu_text_size);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (textView.getParent() == null) {
            // Index 0 puts the button before every other toolbar child. A reused view already has
            // a parent and is not added again.
            this.addView(textView, 0, lp);
        }
        leftState.actionView = textView;
        textView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the inner TextView so callers can restyle it. setTextSize(12) is in sp, while
     * addRightColoredText reads a pixel dimension.
     */
    public TextView addRightTextAction(boolean visible, CharSequence text, final Runnable action) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        final TextView tvAction = new TextView(getContext());
        tvAction.setText(text);
        tvAction.setGravity(Gravity.CENTER);
        tvAction.setTextSize(12);

        int hPadding = DisplayUtils.dpToPx(getContext(), 10);
        int vPadding = DisplayUtils.dpToPx(getContext(), 8);
        tvAction.setPadding(hPadding, vPadding, hPadding, vPadding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = DisplayUtils.dpToPx(getContext(), 8);
        frameLayout.addView(tvAction, params);

        this.rightState.visible = visible;
        // The state and the menu item both keep the wrapping FrameLayout.
        this.rightState.actionView = frameLayout;
        if (rightMenuItem != null) {
            updateRightState(visible);
            rightMenuItem.setActionView(frameLayout);
        }

        tvAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });

        return tvAction;
    }

    /**
     * The text gets a foreground color span in the skin color of colorId. The returned view is the
     * inner TextView, not the FrameLayout.
     */
    public View addRightColoredText(boolean visible, CharSequence text, int colorId, final Runnable action) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        final TextView tvAction = new TextView(getContext());
        CharSequence content = new StyledTextBuilder(text, new ForegroundColorSpan(SkinResourceUtils.getSkinColor(colorId)));
        tvAction.setText(content);
        tvAction.setGravity(Gravity.CENTER);

        float size = this.getResources().getDimensionPixelSize(R.dimen.widgets_menu_text_size);
        tvAction.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        int hPadding = DisplayUtils.dpToPx(getContext(), 10);
        int vPadding = DisplayUtils.dpToPx(getContext(), 8);
        tvAction.setPadding(hPadding, vPadding, hPadding, vPadding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.rightMargin = DisplayUtils.dpToPx(getContext(), 8);
        frameLayout.addView(tvAction, params);

        this.rightState.visible = visible;
        this.rightState.actionView = frameLayout;
        tvAction.setBackgroundResource(R.drawable.widgets_bg_transparent);
        if (rightMenuItem != null) {
            updateRightState(visible);
            rightMenuItem.setActionView(frameLayout);
        }

        tvAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
        return tvAction;
    }

    /**
     * Besides the posted item update, any action view on the item is shown or hidden at once.
     */
    public void setRightVisible(boolean visible) {
        rightState.visible = visible;
        if (rightMenuItem != null) {
            updateRightState(visible);
            View actionView = rightMenuItem.getActionView();
            if (actionView != null) {
                actionView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * postInvalidate schedules the redraw and may be called from any thread.
     */
    public void setShowBottomLines(boolean showBottomLines) {
        drawBottomLine = showBottomLines;
        postInvalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the line sits on top. y is height minus one so the one-pixel
        // line stays inside the view, e.g. 167 for a 168px toolbar.
        super.dispatchDraw(canvas);
        if (drawBottomLine) {
            float right = getMeasuredWidth();
            float bottom = getMeasuredHeight() - 1;
            canvas.drawLine(0, bottom, right, bottom, bottomLinePaint);
        }
    }

    @Override
    public void apply() {
        if (bottomLinePaint != null) {
            int color = SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel4);
            bottomLinePaint.setColor(color);
        }
    }

    @Override
    public void setTitle(@StringRes int resId) {
        if (titleView != null) {
            titleView.setText(resId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
