/*
 * Maps Lifecycle.Event ordinals to small case numbers for a switch statement. ON_RESUME gives 1,
 * ON_PAUSE gives 2, and every other event keeps the default 0.
 */
package app.knowledge.home;

import androidx.lifecycle.Lifecycle;
import kotlin.Metadata;

/**
 * describe:  切换map
 */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class LifecycleSwitchMap {
  // Sized from values().length so that every event's ordinal is a valid index.
  public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];

  static {
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
  }
}
