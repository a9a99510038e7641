/*
 * Holds a lookup table from TabType ordinal to a small case number, used for switching on that
 * enum.
 */
package app.capa.tab.holder;

import app.capa.tab.holder.item.TabType;
import kotlin.Metadata;

@Metadata(
        mv = {1, 4, 0},
        bv = {1, 0, 3},
        k = 3,
        d1 = {},
        d2 = {}
)
public final class TabBarTypeMappingKt {
  // Sized to TabType's constant count. Only TEMPLATE and ALBUM are set when the class loads; every
  // other ordinal stays 0.
  public static final int[] $SwitchMap$com$app$capa$top$feat$entrance$tab$item$TabType = new int[TabType.values().length];

  static {
    $SwitchMap$com$app$capa$top$feat$entrance$tab$item$TabType[TabType.TEMPLATE.ordinal()] = 1;
    $SwitchMap$com$app$capa$top$feat$entrance$tab$item$TabType[TabType.ALBUM.ordinal()] = 2;
  }
}
