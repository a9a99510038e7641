/*
 * A static table indexed by Lifecycle.Event ordinal: ON_RESUME maps to 1, ON_STOP to 2, and every
 * other event stays 0. It is sized from values().
 */
package capa.post.inject;

import androidx.lifecycle.Lifecycle;
import kotlin.Metadata;

// Ordinal-to-case table for when-expressions over Lifecycle.Event.
@Metadata(
   bv = {1, 0, 3},
   d1 = {},
   d2 = {},
   k = 3,
   mv = {1, 4, 0}
)
public final class ActivityLifecycleSwitchMap {
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];

   static {
      $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
      $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_STOP.ordinal()] = 2;
   }
}
