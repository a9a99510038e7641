package app.album.crop.callback;

import android.graphics.RectF;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

/**
 * 监听裁剪框的变化
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u0019\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H&\u00a2\u0006\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Ll/d0/z/c/b/a/e;", "", "Landroid/graphics/RectF;", "cropRect", "Ls/b2;", "a", "(Landroid/graphics/RectF;)V", "redalbum_release"}, k = 1, mv = {1, 4, 0})
public interface CropRectListener {

    void onCropRectChanged(@Nullable RectF cropRect);
}
