/*
 * Maps enum ordinals to small case numbers so a switch can branch on lifecycle events and tab
 * types: ON_RESUME gives 1, ON_PAUSE gives 2 and ALBUM gives 1.
 */
package capa.album.content.di;

import androidx.lifecycle.Lifecycle;
import app.capa.tab.holder.item.TabType;
import kotlin.Metadata;

// Ordinal lookup tables used by the controller's when-expressions.
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class AlbumTabSwitchMap {
  // Sized by the enum's value count. Any entry not set stays 0, so every other event matches none
  // of the numbered cases.
  public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];
  public static final int[] $SwitchMap$app$capa$tab$holder$item$TabType;

  static {
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
    $SwitchMap$app$capa$tab$holder$item$TabType = new int[TabType.values().length];
    $SwitchMap$app$capa$tab$holder$item$TabType[TabType.ALBUM.ordinal()] = 1;
  }
}
