/*
 * Re-skins one compound drawable of a TextView, chosen by the attribute name, and writes all four
 * slots back in a single setter call. When the view already has a start or end drawable, the
 * relative array is edited and re-set through the relative setter; otherwise the absolute
 * left/top/right/bottom array is used. Views that are not TextViews are logged as unsupported.
 */
package skin.view.handler;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.theme.skin.SkinContext;
import skin.utils.SkinResourceUtils;
import skin.core.SkinResource;
import theme.skin.util.SkinHelper;

public class CompoundDrawableHandler extends SvgAttrHandler {

    /**
     * Replaces the slot whose absolute name matches attrName with the skinned drawable. An unknown
     * name, or an array whose length is not 4, leaves the array untouched, so the caller re-sets
     * the existing drawables.
     */
    private void applyCompoundDrawables(Drawable[] drawables, String attrName, int resId) {
        if (drawables.length != 4) {
            return;
        }

        if (TextUtils.equals("android_drawableLeft", attrName)) {
            drawables[0] = SkinResourceUtils.getSkinDrawable(resId);
        } else if (TextUtils.equals("android_drawableTop", attrName)) {
            drawables[1] = SkinResourceUtils.getSkinDrawable(resId);
        } else if (TextUtils.equals("android_drawableRight", attrName)) {
            drawables[2] = SkinResourceUtils.getSkinDrawable(resId);
        } else if (TextUtils.equals("android_drawableBottom", attrName)) {
            drawables[3] = SkinResourceUtils.getSkinDrawable(resId);
        }
    }

    /**
     * 下标 0、2 对应 start、end
     */
    private void applyRelativeDrawables(Drawable[] drawables, String attrName, int resId) {
        // Only start, top, end and bottom names match here, so an android_drawableLeft entry
        // leaves every slot unchanged on this path.
        if (TextUtils.equals("android_drawableStart", attrName)) {
            /* 获取新 drawable **/
            drawables[0] = SkinResourceUtils.getSkinDrawable(resId);
        } else if (TextUtils.equals("android_drawableTop", attrName)) {
            drawables[1] = SkinResourceUtils.getSkinDrawable(resId);
        } else if (TextUtils.equals("android_drawableEnd", attrName)) {
            drawables[2] = SkinResourceUtils.getSkinDrawable(resId);
        } else if (TextUtils.equals("android_drawableBottom", attrName)) {
            drawables[3] = SkinResourceUtils.getSkinDrawable(resId);
        }
    }

    @Override
    public void apply(@NonNull SkinContext context, @NonNull View view, @NonNull Resources.Theme theme, @NonNull String attrName, SkinResource resEntry) {
        super.apply(context, view, theme, attrName, resEntry);
        if (!(view instanceof TextView)) {
            SkinHelper.logUnsupported(view, attrName);
            return;
        }
        TextView textView = (TextView) view;

        Drawable[] relativeDrawables = textView.getCompoundDrawablesRelative();
        if (relativeDrawables.length == 4) {
            // For example, a TextView laid out with drawableStart has relative[0] set, so even
            // android_drawableTop is handled here and the method returns before the absolute path.
            if (relativeDrawables[0] != null || relativeDrawables[2] != null) {
                applyRelativeDrawables(relativeDrawables, attrName, resEntry.getResId());
                // 最后调用一次设置
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        relativeDrawables[0],
                        relativeDrawables[1],
                        relativeDrawables[2],
                        relativeDrawables[3]
                );
                return;
            }
        }

        Drawable[] drawables = textView.getCompoundDrawables();

        applyCompoundDrawables(drawables, attrName, resEntry.getResId());

        // WithIntrinsicBounds sizes each drawable to its own intrinsic width and height, so the
        // newly skinned drawable needs no manual setBounds.
        textView.setCompoundDrawablesWithIntrinsicBounds(
                drawables[0],
                drawables[1],
                drawables[2],
                drawables[3]
        );
    }
}
