/*
 * On each measure with a bounded width, starts from the size last requested and lowers the paint's
 * size one pixel at a time. It stops when the text fits the width inside the padding or reaches
 * 8sp, then applies that size before the normal measure.
 */
package com.lorvodex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that makes its text smaller, down to a floor, until it fits its width.
 */
public class SizeAdjustingTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    private float originalSize;

    public SizeAdjustingTextView(Context context) {
        this(context, null);
    }

    public SizeAdjustingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        // Takes the size from attributes or style as the starting point.
        originalSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && available > 0) {
            float min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                    getResources().getDisplayMetrics());
            float size = originalSize;
            getPaint().setTextSize(size);
            String text = getText().toString();
            // For text 230px wide at 40px in 200px of room, the size steps down 39, 38 and so on
            // until it fits or hits the floor.
            while (size > min && getPaint().measureText(text) > available) {
                size -= 1f;
                getPaint().setTextSize(size);
            }
            // Calling the parent's setter skips the override, so originalSize keeps the requested
            // size. Otherwise each measure would start from the shrunken size.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, min));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // getTextSize returns pixels whatever unit was passed, matching the pixel steps of the
        // loop.
        originalSize = getTextSize();
    }
}
