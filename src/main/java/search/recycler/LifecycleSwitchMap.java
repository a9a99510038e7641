/*
 * Lookup tables that turn enum ordinals into small case numbers, so a switch can branch on a fixed
 * int. Static initialization fills both tables once, and every ordinal not set here keeps the
 * array default of 0.
 */
package search.recycler;

import androidx.lifecycle.Lifecycle;
import com.core.utils.ui.lifecycle.PageLifecycleEvent;
import kotlin.Metadata;

/**
 * Ordinal lookup tables used by switches over page and Android lifecycle events.
 */
@Metadata(
   bv = {1, 0, 3},
   d1 = {},
   d2 = {},
   k = 3,
   mv = {1, 4, 0}
)
public final class LifecycleSwitchMap {
  public static final int[] $SwitchMap$com$core$utils$ui$lifecycle$PageLifecycleEvent = new int[PageLifecycleEvent.values().length];

  public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

  static {
    $SwitchMap$com$core$utils$ui$lifecycle$PageLifecycleEvent[PageLifecycleEvent.ON_RESUME.ordinal()] = 1;
    $SwitchMap$com$core$utils$ui$lifecycle$PageLifecycleEvent[PageLifecycleEvent.ON_PAUSE.ordinal()] = 2;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];
    // For example, Lifecycle.Event.ON_PAUSE reads 2 from this table, while ON_CREATE reads 0,
    // which matches neither case number.
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
  }
}
