/*
 * Base for handlers whose drawables may carry SVG color attributes. Each apply rebuilds attrIds, a
 * map from key to attr id for each handler instance. For drawable entries it is parsed from the
 * view's tag; for other entries it is emptied. Subclasses must therefore call super.apply before
 * reading it.
 */
package skin.view.handler;

import android.content.res.Resources;
import android.view.View;

import com.lorvodex.xhstheme.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.theme.skin.SkinContext;
import skin.utils.SkinStringUtils;
import skin.core.SkinResource;
import theme.skin.util.ThemeLog;

public abstract class SvgAttrHandler implements SkinHandler {

    private final static String[] EMPTY = {};

    private final static String TAG = "SkinSVGAttrHandler";

    /**
     * Shared by one handler instance across calls and overwritten by each apply, so it describes
     * only the view from the latest call.
     */
    public androidx.collection.SimpleArrayMap<String, Integer> attrIds = new androidx.collection.SimpleArrayMap<>();

    private void loadSvgAttrs(@Nullable View view) {
        if (view == null) {
            return;
        }

        // tag 格式为 "key:attr名|key:attr名"
        String attrsStr = (String) view.getTag(R.id.xhs_theme_skin_svg_data);
        attrIds.clear();
        String[] attrsLevel1 = EMPTY;

        if (attrsStr != null && !attrsStr.isEmpty()) {
            // For example, "fill:my_fill|stroke:my_stroke" splits into two pairs, mapping fill and
            // stroke to the ids of attrs my_fill and my_stroke in the app's package.
            attrsLevel1 = attrsStr.split("\\|");
        }

        int len1 = attrsLevel1.length;
        for (int i = 0; i < len1; ++i) {
            String attrLevel1 = attrsLevel1[i];
            String[] attrsLevel2 = attrLevel1.split(":");
            // A pair without exactly one colon, or one with a blank key, is skipped silently; an
            // attr name that getIdentifier cannot find returns 0 and is logged instead.
            if (attrsLevel2.length == 2) {
                String key = attrsLevel2[0].trim();
                if (!SkinStringUtils.isEmpty(key)) {
                    String value = attrsLevel2[1].trim();
                    int attrId = view.getContext().getResources().getIdentifier(value, "attr", view.getContext().getPackageName());
                    if (attrId == 0) {
                        ThemeLog.warn(TAG, "Failed to get attr id from name: " + attrsLevel2[1]);
                    } else {
                        attrIds.put(key, attrId);
                    }
                }
            }
        }
    }

    @Override
    public void apply(@NonNull SkinContext context, @NonNull View view, @NonNull Resources.Theme theme, @NonNull String attrName, SkinResource resEntry) {
        // Only drawable entries load the map from the view's tag; for other entries it is emptied,
        // so no earlier view's SVG attrs apply.
        if (isDrawable(resEntry)) {
            loadSvgAttrs(view);
        } else {
            attrIds.clear();
        }
    }

    public int getAttrId(String key) {
        // SimpleArrayMap.get returns null for a missing key, and unboxing that null to int throws,
        // so an absent key yields -1.
        try {
            return attrIds.get(key);
        } catch (Exception e) {
            return -1;
        }
    }

    public boolean isDrawable(SkinResource resEntry) {
        return "drawable".equals(resEntry.getResType());
    }
}
