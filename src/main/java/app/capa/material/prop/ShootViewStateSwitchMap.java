/*
 * Turns a shoot button status into a fixed case number by looking up its ordinal in a static
 * table. The table is filled once when the class loads. A switch over the status then keys on
 * these numbers rather than on ordinals, which change if the enum's constants are reordered.
 */
package app.capa.material.prop;

import com.lorvodex.capa.lib.newcapa.capture.widget.CapaShootView;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = {},
   d2 = {},
   k = 3,
   mv = {1, 4, 0}
)
public final class ShootViewStateSwitchMap {
   // Maps each shoot button status's ordinal to its case index in the switch.
   public static final int[] $SwitchMap$com$lorvodex$capa$lib$newcapa$capture$widget$CapaShootView$ShootButton$Status = new int[CapaShootView.ShootButton.Status.values().length];

   static {
      // Statuses not listed here keep the array default of 0, which matches none of the cases 1 to
      // 6, so any such status falls to the switch's default branch.
      $SwitchMap$com$lorvodex$capa$lib$newcapa$capture$widget$CapaShootView$ShootButton$Status[CapaShootView.ShootButton.Status.PRE_FREE_ON_FIRST.ordinal()] = 1;
      $SwitchMap$com$lorvodex$capa$lib$newcapa$capture$widget$CapaShootView$ShootButton$Status[CapaShootView.ShootButton.Status.PRE_FREE_ON_SECOND.ordinal()] = 2;
      $SwitchMap$com$lorvodex$capa$lib$newcapa$capture$widget$CapaShootView$ShootButton$Status[CapaShootView.ShootButton.Status.SLICE_ON.ordinal()] = 3;
      $SwitchMap$com$lorvodex$capa$lib$newcapa$capture$widget$CapaShootView$ShootButton$Status[CapaShootView.ShootButton.Status.FREE_ON_WHITE.ordinal()] = 4;
      $SwitchMap$com$lorvodex$capa$lib$newcapa$capture$widget$CapaShootView$ShootButton$Status[CapaShootView.ShootButton.Status.FREE_ON_GREY.ordinal()] = 5;
      $SwitchMap$com$lorvodex$capa$lib$newcapa$capture$widget$CapaShootView$ShootButton$Status[CapaShootView.ShootButton.Status.PRE_SLICE_ON.ordinal()] = 6;
   }
}
