/*
 * Builds the fixed list of five adjustment entries in the order brightness, contrast, warm tone,
 * saturation and granularity. Each entry is a ResourceAdjustItem that ties a title string and an
 * icon drawable to a BgmController.Type.
 */
package app.capa.filter2;

import android.content.Context;

import com.lorvodex.capa.lib.R;

import java.util.ArrayList;
import java.util.List;

public class AdjustItemFactory {
    /**
     * Has no initializer, so it reads 0 until some code assigns it. AdjustItem.getDefaultValue
     * returns it.
     */
    public static int DEFAULT_VALUE;
    /**
     * These are passed as the fifth constructor argument, which ResourceAdjustItem stores as
     * defaultValue. As a result, getDefaultValue returns 1 for brightness and so on up to 5 for
     * granularity. The fields are not final, so assigning one changes the items built afterwards.
     */
    public static int BRIGHTNESS_INDEX = 1;
    public static int CONTRAST_INDEX = 2;
    public static int WARM_TONE_INDEX = 3;
    public static int SATURATION_INDEX = 4;
    public static int GRANULARITY_INDEX = 5;

    /**
     * Each call returns a new mutable list of five fresh items, and the list order is the order
     * shown to callers.
     */
    public static List<AdjustItem> createAdjustItems(Context context) {
        List<AdjustItem> items = new ArrayList<>();
        items.add(new ResourceAdjustItem(context, R.string.capa_brightness,
                R.drawable.capa_edit_light_c, BgmController.Type.BRIGHTNESS, BRIGHTNESS_INDEX));
        items.add(new ResourceAdjustItem(context, R.string.capa_contrast, R.drawable.capa_edit_contrast_c,
                BgmController.Type.CONTRAST, CONTRAST_INDEX));
        items.add(new ResourceAdjustItem(context, R.string.capa_warm_tone,
                R.drawable.capa_edit_color_temperature_c, BgmController.Type.COLOR_BALANCE,
                WARM_TONE_INDEX));

        items.add(new ResourceAdjustItem(context, R.string.capa_saturation,
                R.drawable.capa_edit_saturation_c, BgmController.Type.SATURATION, SATURATION_INDEX));
        items.add(new ResourceAdjustItem(context, R.string.capa_granularity,
                R.drawable.capa_edit_particular_c, BgmController.Type.GRANULARITY, GRANULARITY_INDEX));
        return items;
    }
}
