/*
 * Builds a country picker from three parts: a list backed by a DaggerComponent adapter, a vertical
 * strip of section titles along the right edge, and a large centered hint bubble. Touching or
 * dragging over the strip selects that section's index in the list and shows its title in the
 * bubble. Lifting or cancelling the touch hides the bubble. filter narrows the adapter by keyword
 * and rebuilds the strip from the adapter's new sections.
 */
package com.lorvodex.login.country;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvodex.xhstheme.R;

import lib.core.account.country.DaggerComponent;
import xy.utils.device.DisplayUtils;
import lib.core.ui.ActivityContext;
import skin.utils.SkinResourceUtils;

public class CountryListView extends RelativeLayout implements View.OnTouchListener {

    private ActivityContext            listView;
    private TextView                   hint;
    private LinearLayout               hintGroup;
    private DaggerComponent adapter;

    public CountryListView(Context context) {
        super(context);
        initView(context);
    }

    public CountryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountryListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * All three constructors end here, so the children exist however the view is created. The lint
     * suppression covers the touch listener set on the strip below.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        listView = new ActivityContext(context);
        listView.setDividerHeight(1);
        listView.setDivider(SkinResourceUtils.getColorDrawable(R.color.xhsTheme_colorGrayLevel5));
        // The adapter is built around the list and must exist before populateIndex, which reads
        // its section count.
        adapter = new DaggerComponent(listView);
        listView.setAdapter(adapter);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The 42dp right margin keeps list rows clear of the index strip, which is pinned to the
        // right edge with a 5dp margin.
        layoutParams.setMargins(DisplayUtils.dp2px(context, 12), 0, DisplayUtils.dp2px(context, 42), 0);
        addView(listView, layoutParams);

        // 中间的提示
        hint = new TextView(context);
        hint.setTextColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhitePatch1));
        hint.setBackgroundResource(com.lorvodex.login.R.drawable.login_smssdk_country_group_scroll_down);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 48);
        hint.setTypeface(Typeface.DEFAULT);
        // Starts hidden. Only highlightAt shows it, and onTouch hides it again.
        hint.setVisibility(View.GONE);
        hint.setGravity(Gravity.CENTER);

        // An 80dp square, centered over the whole view.
        int w = DisplayUtils.dp2px(context, 80);
        LayoutParams hintParams = new LayoutParams(w, w);
        hintParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(hint, hintParams);

        hintGroup = new LinearLayout(context);
        hintGroup.setOrientation(LinearLayout.VERTICAL);
        hintGroup.setOnTouchListener(this);
        LayoutParams layGroupParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layGroupParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layGroupParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layGroupParams.rightMargin = DisplayUtils.dp2px(context, 5f);
        addView(hintGroup, layGroupParams);
        populateIndex(context);
    }

    private void populateIndex(Context context) {
        // Cleared first so that repeated calls from filter never stack duplicate titles. With zero
        // sections the strip ends up empty.
        hintGroup.removeAllViews();
        int count = adapter.getSectionCount();
        int padding0 = DisplayUtils.dp2px(getContext(), 2f);
        int padding1 = DisplayUtils.dp2px(getContext(), 1f);
        for (int i = 0; i < count; i++) {
            TextView tvLetter = new TextView(context);
            tvLetter.setTextSize(12);
            tvLetter.setText(adapter.getSectionTitle(i));
            tvLetter.setGravity(Gravity.CENTER);
            tvLetter.setTextColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel2));
            tvLetter.setPadding(padding0, padding1, padding0, padding1);
            hintGroup.addView(tvLetter);
        }
    }

	public void setOnItemClickListener(ActivityContext.INSTANCE i) {
		listView.setOnItemClickListener(i);
	}

	public String[] getNames(int sectionNum, int rowNum) {
        return adapter.getCountry(sectionNum, rowNum);
    }

    /**
     * Hit-tests each child by its bounds, which are in the group's own coordinates. Those are the
     * same coordinates onTouch receives for this group. The matching child's index is used as the
     * list selection. Every child must be a TextView, which populateIndex ensures. A point that
     * falls on no child, such as in a gap, leaves the selection and the bubble unchanged.
     */
    public void highlightAt(ViewGroup vg, float curX, float curY) {
        for (int i = 0, count = vg.getChildCount(); i < count; i++) {
            TextView Tv = (TextView) vg.getChildAt(i);
            if((curX >= Tv.getLeft()) && (curX <= Tv.getRight())
                    && (curY >= Tv.getTop())
                    && (curY <= Tv.getBottom())) {
                listView.setSelection(i);
                hint.setVisibility(View.VISIBLE);
                hint.setText(Tv.getText());
                // A one-character title is shown at size 48, while a title of two or more
                // characters drops to 24 so it takes less of the 80dp bubble.
                if(Tv.getText().length() > 1)
                    hint.setTextSize(24);
                else
                    hint.setTextSize(48);
                break;
            }
        }
    }

    public void filter(String keyword) {
        // refresh follows filter so the list shows the narrowed data. The strip is hidden when no
        // section remains and is rebuilt in either case.
        adapter.filter(keyword);
        adapter.refresh();
        if(adapter.getSectionCount() == 0)
            hintGroup.setVisibility(View.GONE);
        else
            hintGroup.setVisibility(View.VISIBLE);

        populateIndex(getContext());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true for every action, including ones not listed, so the listener keeps getting
        // the gesture and moves after the first touch still arrive.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                float curX = event.getX();
                float curY = event.getY();
                highlightAt((ViewGroup) v, curX, curY);
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                hint.setVisibility(View.GONE);
                return true;
            }
        }
        return true;
    }
}
