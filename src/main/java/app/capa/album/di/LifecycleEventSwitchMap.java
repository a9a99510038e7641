package app.capa.album.di;

import androidx.lifecycle.Lifecycle;
import kotlin.Metadata;

/**
 * Maps Lifecycle.Event ordinals to branch numbers, with ON_PAUSE as 1 and ON_RESUME as 2; any
 * other event stays 0 and so falls to the default branch.
 */
@Metadata(
    bv = {1, 0, 3},
    k = 3,
    mv = {1, 4, 0}
)
public final class LifecycleEventSwitchMap {
  // Branch numbers of a `when` over lifecycle events, indexed by the event's ordinal.
  public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];

  static {
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
  }
}
