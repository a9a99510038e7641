package app.album.crop.util;

import android.graphics.RectF;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0014\n\u0002\b\f\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0007\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u0017\u0010\b\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0004H\u0007\u00a2\u0006\u0004\b\b\u0010\tJ\u0017\u0010\n\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0007\u00a2\u0006\u0004\b\n\u0010\u0006J\u0017\u0010\f\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\u0004H\u0007\u00a2\u0006\u0004\b\f\u0010\r\u00a8\u0006\u0010", d2 = {"Ll/d0/z/c/b/c/f;", "", "Landroid/graphics/RectF;", "r", "", "b", "(Landroid/graphics/RectF;)[F", "corners", "c", "([F)[F", "a", "array", "d", "([F)Landroid/graphics/RectF;", "<init>", "()V", "redalbum_release"}, k = 1, mv = {1, 4, 0})
public final class CropRectUtils {
    public static final CropRectUtils INSTANCE = new CropRectUtils();

    @JvmStatic
    @NotNull
    public static final float[] toCenterPoint(@NotNull RectF r) {
        Intrinsics.checkParameterIsNotNull(r, "r");
        return new float[]{r.centerX(), r.centerY()};
    }

    @JvmStatic
    @NotNull
    public static final float[] toCorners(@NotNull RectF r) {
        Intrinsics.checkParameterIsNotNull(r, "r");
        return new float[]{r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    @JvmStatic
    @NotNull
    public static final float[] edgeLengths(@NotNull float[] corners) {
        Intrinsics.checkParameterIsNotNull(corners, "corners");
        return new float[]{(float) Math.sqrt(Math.pow((double) corners[0] - corners[2], 2.0d) + Math.pow((double) corners[1] - corners[3], 2.0d)), (float) Math.sqrt(Math.pow((double) corners[2] - corners[4], 2.0d) + Math.pow((double) corners[3] - corners[5], 2.0d))};
    }

    @JvmStatic
    @NotNull
    public static final RectF fromPoints(@NotNull float[] array) {
        Intrinsics.checkParameterIsNotNull(array, "array");
        FloatCompanionObject source = FloatCompanionObject.INSTANCE;
        float minX = source.getPOSITIVE_INFINITY();
        float minY = minX;
        float maxX = source.getNEGATIVE_INFINITY();
        float maxY = maxX;
        RectF r = new RectF(minX, minY, maxX, maxY);
        int i = 1;
        while (i < array.length) {
            int xIndex = i - 1;
            float x = array[xIndex];
            float y = array[i];
            float scale = 10;
            float roundedX = Math.round(x * scale) / scale;
            float roundedY = Math.round(y * scale) / scale;
            r.left = roundedX < r.left ? roundedX : r.left;
            r.top = roundedY < r.top ? roundedY : r.top;
            r.right = roundedX > r.right ? roundedX : r.right;
            r.bottom = roundedY > r.bottom ? roundedY : r.bottom;
            i += 2;
        }
        r.sort();
        return r;
    }
}
