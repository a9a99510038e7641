/*
 * Paints its text with a horizontal multi-color LinearGradient across its measured width while
 * warm mode is on, and plainly otherwise. setWarmEnabled stores the flag and forces a redraw.
 * onDraw then installs or removes the shader on the text paint to match the flag. onSizeChanged
 * drops the shader, so the next warm draw rebuilds it at the new width.
 */
package app.richtext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.log2.AppLog;

public class GradientTextView extends AppCompatTextView {
    /**
     * Seven ARGB colors spread evenly along the gradient because no positions array is passed, and
     * CLAMP repeats the edge colors beyond either end.
     */
    @SuppressLint({"NoOriginalParseColor"})
    private int[] gradientColors = {Color.parseColor("#EEEA9945"), Color.parseColor("#EEF05A41"), Color.parseColor("#EEA0CA43"), Color.parseColor("#EEEA8A09"), Color.parseColor("#EEF2C502"), Color.parseColor("#EEDA6742"), Color.parseColor("#EEA8B647")};
    private LinearGradient gradient;
    private boolean warmEnabled = false;

    public GradientTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // The shader is built at the width measured on the first warm draw after a resize, and
            // removed once warm mode is turned off.
            if (this.warmEnabled && this.gradient == null) {
                int measuredWidth = getMeasuredWidth();
                LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, measuredWidth, 0.0f, this.gradientColors, null, Shader.TileMode.CLAMP);
                this.gradient = linearGradient;
                getPaint().setShader(linearGradient);
            } else if (!this.warmEnabled && this.gradient != null) {
                this.gradient = null;
                getPaint().setShader(null);
            }
        } catch (Exception e) {
            // A failure while setting up the shader is logged, and the text is still drawn by
            // super.onDraw.
            AppLog.errorAppThrowable("RichEditTextPro", e);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.gradient = null;
        getPaint().setShader(null);
    }

    public void setWarmEnabled(boolean enabled) {
        this.warmEnabled = enabled;
        invalidate();
    }
}
