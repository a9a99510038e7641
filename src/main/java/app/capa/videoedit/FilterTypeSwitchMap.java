/*
 * Maps FilterType ordinals to the case numbers 1 to 5, in the order set in the static block.
 */
package app.capa.videoedit;

import com.lorvodex.android.avfoundation.entity.FilterType;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class FilterTypeSwitchMap {
    // Sized from values(), so every ordinal is a valid index; a constant not set below reads as 0,
    // which matches no case numbered from 1, so it falls through to whatever default the switch
    // has.
    public static final int[] $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType = new int[FilterType.values().length];

    static {
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType[FilterType.FILTER_TYPE_XHS.ordinal()] = 1;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType[FilterType.FILTER_TYPE_COMPOSE.ordinal()] = 2;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType[FilterType.FILTER_TYPE_ST.ordinal()] = 3;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType[FilterType.FILTER_TYPE_CREATER.ordinal()] = 4;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType[FilterType.FILTER_TYPE_ANIMATION.ordinal()] = 5;
    }
}
