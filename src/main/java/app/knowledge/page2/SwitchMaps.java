/*
 * Holds three int arrays indexed by enum ordinal that turn a SearchMode or a Lifecycle.Event into
 * a small case number for switch-style dispatch. Slots that are never assigned stay 0, which
 * matches no case.
 */
package app.knowledge.page2;

import app.knowledge.page2.mode.SearchMode;
import androidx.lifecycle.Lifecycle;
import kotlin.Metadata;

// Ordinal lookup tables used by when-expressions over SearchMode and Lifecycle.Event.
@Metadata(
    bv = {1, 0, 3},
    d1 = {},
    d2 = {},
    k = 3,
    mv = {1, 4, 0}
)
public final class SwitchMaps {
  // Sized from values(), so every SearchMode ordinal is in range: TRENDING maps to 1,
  // AUTO_COMPLETE to 2 and RESULT to 3.
  public static final int[] $EnumSwitchMapping$0 = new int[SearchMode.values().length];

  public static final int[] $EnumSwitchMapping$1;

  public static final int[] $EnumSwitchMapping$2;

  static {
    SearchMode trending = SearchMode.TRENDING;
    $EnumSwitchMapping$0[trending.ordinal()] = 1;
    SearchMode autoComplete = SearchMode.AUTO_COMPLETE;
    $EnumSwitchMapping$0[autoComplete.ordinal()] = 2;
    SearchMode result = SearchMode.RESULT;
    $EnumSwitchMapping$0[result.ordinal()] = 3;
    // A separate array filled with the same three entries as table 0.
    $EnumSwitchMapping$1 = new int[SearchMode.values().length];
    $EnumSwitchMapping$1[trending.ordinal()] = 1;
    $EnumSwitchMapping$1[autoComplete.ordinal()] = 2;
    $EnumSwitchMapping$1[result.ordinal()] = 3;
    // Only ON_RESUME (1) and ON_PAUSE (2) are set. For example, ON_START's slot stays 0, so it
    // falls to the default branch.
    $EnumSwitchMapping$2 = new int[Lifecycle.Event.values().length];
    $EnumSwitchMapping$2[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
    $EnumSwitchMapping$2[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
  }
}
