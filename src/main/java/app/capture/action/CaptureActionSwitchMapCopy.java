/*
 * Holds its own table with the same action-to-case numbers, filled once at class load for the
 * switch that reads it.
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
public final class CaptureActionSwitchMapCopy {
   // Maps each action's ordinal to its case index in the switch.
   public static final int[] $SwitchMap$app$capture$session$CaptureSession$Action = new int[CaptureSession.Action.values().length];

   static {
      // Each number here is the case label a switch on this table tests for; actions not listed
      // keep 0 and reach no case.
      $SwitchMap$app$capture$session$CaptureSession$Action[CaptureSession.Action.RE_CAPTURE.ordinal()] = 1;
      $SwitchMap$app$capture$session$CaptureSession$Action[CaptureSession.Action.DEL_LAST_SEGMENT.ordinal()] = 2;
      $SwitchMap$app$capture$session$CaptureSession$Action[CaptureSession.Action.EXIT_CAPTURE.ordinal()] = 3;
   }
}
