/*
 * Maps FilterType ordinals to case numbers 1 to 5 so that a switch over filter types keeps working
 * even if the enum's declaration order changes.
 */
package avfoundation.graphic;

import com.lorvodex.android.avfoundation.entity.FilterType;

// Ordinal-to-case lookup table for switches over FilterType
public final class FilterTypeMapping {
    /**
     * Indexed by ordinal; a FilterType not assigned below stays 0 and falls through to the
     * switch's default branch, while the five listed ones get 1 to 5 in the order written here.
     */
    public static final int[] $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType = new int[FilterType.values().length];

    static {
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType[FilterType.FILTER_TYPE_ST.ordinal()] = 1;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType[FilterType.FILTER_TYPE_XHS.ordinal()] = 2;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType[FilterType.FILTER_TYPE_COMPOSE.ordinal()] = 3;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType[FilterType.FILTER_TYPE_CREATER.ordinal()] = 4;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType[FilterType.FILTER_TYPE_ANIMATION.ordinal()] = 5;
    }
}
