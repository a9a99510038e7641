package app.lifecycle2;

import androidx.lifecycle.Lifecycle;

import kotlin.Metadata;

@Metadata(
   mv = {1, 4, 0},
   bv = {1, 0, 3},
   k = 3,
   d1 = {},
   d2 = {}
)
public final class LifecycleEventSwitchMap {
   // Maps lifecycle events to the case indices used by a switch over them.
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];

   static {
      // Only ON_DESTROY and ON_STOP get nonzero slots; every other event stays 0, so a switch on
      // this table sends them to its default branch.
      $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
      $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_STOP.ordinal()] = 2;
   }
}
