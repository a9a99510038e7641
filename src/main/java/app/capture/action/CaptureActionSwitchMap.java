/*
 * Turns a capture session action into case number 1, 2 or 3 through an ordinal-indexed table built
 * once at class load.
 */
package app.capture.action;

import app.capture.session.CaptureSession;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = {},
   d2 = {},
   k = 3,
   mv = {1, 4, 0}
)
public final class CaptureActionSwitchMap {
   // Maps each action's ordinal to its case index in the switch.
   public static final int[] $SwitchMap$app$capture$session$CaptureSession$Action = new int[CaptureSession.Action.values().length];

   static {
      // Indexing by ordinal means RE_CAPTURE gets 1 wherever it sits in the enum; any other action
      // keeps 0 and matches no case.
      $SwitchMap$app$capture$session$CaptureSession$Action[CaptureSession.Action.RE_CAPTURE.ordinal()] = 1;
      $SwitchMap$app$capture$session$CaptureSession$Action[CaptureSession.Action.DEL_LAST_SEGMENT.ordinal()] = 2;
      $SwitchMap$app$capture$session$CaptureSession$Action[CaptureSession.Action.EXIT_CAPTURE.ordinal()] = 3;
   }
}
