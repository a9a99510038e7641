/*
 * Converts between pixel points, 0-to-1 screen fractions and a centered space with y pointing up.
 */
package videoedit;

import android.graphics.Point;
import android.graphics.PointF;

public class PointTransform {
    private static float offset = 0.5f;

    public static Point toPoint(PointF uv, int screenWidth, int screenHeight) {
        PointF point = toGlCoords(uv);
        Point result = new Point();
        // Adding 0.5 before the int cast rounds non-negative values. For example, uv (0,0) becomes
        // fractions (0.5,0.5), which is pixel (540,960) on a 1080×1920 screen.
        result.x = (int) (((point.x * screenWidth) + 0.5f));
        result.y = (int) (((point.y * screenHeight) + 0.5f));
        return result;
    }

    public static PointF toGlCoords(PointF uv) {
        PointF point = new PointF();
        point.x = uv.x + offset;
        point.y = offset - uv.y;
        return point;
    }

    public static PointF fromGlCoords(PointF point) {
        PointF uv = new PointF();
        uv.x = point.x - offset;
        uv.y = offset - point.y;
        return uv;
    }

    public static PointF pointToGl(Point point, int screenWidth, int screenHeight) {
        PointF uv = new PointF();
        uv.x = ((float) point.x) / ((float) screenWidth);
        uv.y = ((float) point.y) / ((float) screenHeight);
        return fromGlCoords(uv);
    }
}
