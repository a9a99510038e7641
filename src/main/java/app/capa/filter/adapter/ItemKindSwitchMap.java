/*
 * Holds two ItemKind lookup arrays indexed by ordinal. The first gives NORMAL 1, TEMP 2 and
 * COLLECTION 3; the second gives TEMP 1 and COLLECTION 2.
 */
package app.capa.filter.adapter;

import kotlin.Metadata;

// Ordinal lookup tables for when-expressions over the item kind; the second one skips NORMAL.
@Metadata(
    bv = {1, 0, 3},
    d1 = {},
    d2 = {},
    k = 3,
    mv = {1, 4, 0}
)
public final class ItemKindSwitchMap {
  public static final int[] $SwitchMap$com$app$capa$v2$feature$filterbeautify$filter$FilterItem$ItemKind = new int[FilterItem.ItemKind.values().length];
  // Unlike the first array, this one is assigned inside the static block. NORMAL, and any kind not
  // listed, reads 0 here, a value that matches no numbered case.
  public static final int[] $SwitchMap$com$app$capa$v2$feature$filterbeautify$filter$FilterItem$ItemKind$;

  static {
    $SwitchMap$com$app$capa$v2$feature$filterbeautify$filter$FilterItem$ItemKind[FilterItem.ItemKind.NORMAL.ordinal()] = 1;
    // TEMP and COLLECTION are kept in locals because both arrays are indexed by them.
    FilterItem.ItemKind temp = FilterItem.ItemKind.TEMP;
    $SwitchMap$com$app$capa$v2$feature$filterbeautify$filter$FilterItem$ItemKind[temp.ordinal()] = 2;
    FilterItem.ItemKind collection = FilterItem.ItemKind.COLLECTION;
    $SwitchMap$com$app$capa$v2$feature$filterbeautify$filter$FilterItem$ItemKind[collection.ordinal()] = 3;
    $SwitchMap$com$app$capa$v2$feature$filterbeautify$filter$FilterItem$ItemKind$ = new int[FilterItem.ItemKind.values().length];
    $SwitchMap$com$app$capa$v2$feature$filterbeautify$filter$FilterItem$ItemKind$[temp.ordinal()] = 1;
    $SwitchMap$com$app$capa$v2$feature$filterbeautify$filter$FilterItem$ItemKind$[collection.ordinal()] = 2;
  }
}
