/*
 * Styles a text view as a white hint label with a dark shadow and fixed padding, and stores a
 * ViewDirection for callers to set and read back. The layout and size methods that DirectionalView
 * asks for come from the inherited View ones.
 */
package app.ripple;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.capa.dialog.hint.ViewDirection;
import xy.utils.device.DisplayUtils;

public class HintTextView extends AppCompatTextView implements DirectionalView {

    /**
     * Stays null until setDirection is called; nothing in this class reads it.
     */
    private ViewDirection direction;

    public HintTextView(Context context) {
        this(context, null);
    }

    public HintTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextColor(Color.WHITE);
        setTextSize(13.0f);
        // The zero offsets center the 7px shadow so the text stays readable on any background.
        setShadowLayer(7.0f, 0.0f, 0.0f, Color.BLACK);
        // The dp values are converted to pixels for the current screen density, so the padding
        // keeps the same physical size across densities.
        int horizontalPadding = DisplayUtils.dpToPx(getContext(), 12.0f);
        int verticalPadding = DisplayUtils.dpToPx(getContext(), 4.0f);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    public ViewDirection getDirection() {
        return this.direction;
    }

    public void setDirection(ViewDirection viewDirection) {
        this.direction = viewDirection;
    }
}
