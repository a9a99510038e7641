package app.common.widgets.tip.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;

/**
 * The shapes a tip is drawn with: its rounded body and the small arrow that points at its target.
 */
public final class DrawableUtils {

    /** The arrow's size in dp: its base and its height. */
    private static final float ARROW_BASE_DP = 10f;
    private static final float ARROW_HEIGHT_DP = 5f;

    private DrawableUtils() {
    }

    /** The tip's body: a rectangle of the colour with corners of that radius in px. */
    public static Drawable createBackground(float cornerRadius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(color);
        return drawable;
    }

    /** An arrow on top of a tip that shows below its target, pointing up. */
    public static Drawable createTopArrow(Context context, int color, Resources.Theme theme) {
        Path path = new Path();
        path.moveTo(0, ARROW_HEIGHT_DP);
        path.lineTo(ARROW_BASE_DP / 2, 0);
        path.lineTo(ARROW_BASE_DP, ARROW_HEIGHT_DP);
        path.close();
        return arrow(context, color, path, ARROW_BASE_DP, ARROW_HEIGHT_DP);
    }

    /** An arrow under a tip that shows above its target, pointing down. */
    public static Drawable createBottomArrow(Context context, int color, Resources.Theme theme) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(ARROW_BASE_DP, 0);
        path.lineTo(ARROW_BASE_DP / 2, ARROW_HEIGHT_DP);
        path.close();
        return arrow(context, color, path, ARROW_BASE_DP, ARROW_HEIGHT_DP);
    }

    /** An arrow at the side of a tip that shows beside its target, pointing left. */
    public static Drawable createMiddleArrow(Context context, int color, Resources.Theme theme) {
        Path path = new Path();
        path.moveTo(ARROW_HEIGHT_DP, 0);
        path.lineTo(ARROW_HEIGHT_DP, ARROW_BASE_DP);
        path.lineTo(0, ARROW_BASE_DP / 2);
        path.close();
        return arrow(context, color, path, ARROW_HEIGHT_DP, ARROW_BASE_DP);
    }

    private static Drawable arrow(Context context, int color, Path path, float widthDp, float heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, widthDp, heightDp));
        drawable.getPaint().setColor(color);
        drawable.setIntrinsicWidth(Math.round(widthDp * density));
        drawable.setIntrinsicHeight(Math.round(heightDp * density));
        return drawable;
    }
}
