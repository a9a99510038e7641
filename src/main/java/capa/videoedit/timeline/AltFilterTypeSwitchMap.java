/*
 * Holds three lookup tables from FilterType ordinals to case numbers, all filled once in the
 * static initializer. The first covers five constants: ST as 1, XHS as 2, COMPOSE as 3, CREATER as
 * 4 and ANIMATION as 5. The other two cover only ST, XHS and COMPOSE with the same numbers, so
 * CREATER and ANIMATION read 0 there and match none of their cases.
 */
package capa.videoedit.timeline;

import com.lorvodex.android.avfoundation.entity.FilterType;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class AltFilterTypeSwitchMap {
    // Allocated at its declaration, which runs before the static block that fills it; the two
    // arrays below are allocated inside the block itself.
    public static final int[] $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType = new int[FilterType.values().length];
    public static final int[] $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType$;
    public static final int[] $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType$$;

    static {
        // These locals are reused for all three tables, so ST, XHS and COMPOSE get 1, 2 and 3 in
        // every one of them.
        FilterType stType = FilterType.FILTER_TYPE_ST;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType[stType.ordinal()] = 1;
        FilterType xhsType = FilterType.FILTER_TYPE_XHS;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType[xhsType.ordinal()] = 2;
        FilterType composeType = FilterType.FILTER_TYPE_COMPOSE;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType[composeType.ordinal()] = 3;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType[FilterType.FILTER_TYPE_CREATER.ordinal()] = 4;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType[FilterType.FILTER_TYPE_ANIMATION.ordinal()] = 5;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType$ = new int[FilterType.values().length];
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType$[stType.ordinal()] = 1;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType$[xhsType.ordinal()] = 2;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType$[composeType.ordinal()] = 3;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType$$ = new int[FilterType.values().length];
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType$$[stType.ordinal()] = 1;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType$$[xhsType.ordinal()] = 2;
        $SwitchMap$com$lorvodex$android$avfoundation$entity$FilterType$$[composeType.ordinal()] = 3;
    }
}
