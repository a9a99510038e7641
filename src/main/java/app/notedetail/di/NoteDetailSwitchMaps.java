/*
 * Holds three ordinal-indexed tables that turn enum constants into when-branch case numbers: one
 * for the slide gesture direction, one for the swipe direction and one for lifecycle events. Each
 * array is sized from its enum's values().length, and any constant not set here keeps 0, which
 * matches no case.
 */
package app.notedetail.di;

import androidx.lifecycle.Lifecycle;

import app.notedetail.di.slide.SlideGesture;
import app.widgets.swipe.SwipeDirection;

import kotlin.Metadata;

/**
 * Ordinal-to-case tables used by {@code when} branches over the slide, swipe and lifecycle enums.
 */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class NoteDetailSwitchMaps {
  // SLIDE_DOWN maps to case 1 and SLIDE_UP to case 2; any other Direction constant reads 0.
  public static final int[] $EnumSwitchMapping$0 = new int[SlideGesture.Direction.values().length];
  public static final int[] $EnumSwitchMapping$1;
  public static final int[] $EnumSwitchMapping$2;

  static {
    $EnumSwitchMapping$0[SlideGesture.Direction.SLIDE_DOWN.ordinal()] = 1;
    $EnumSwitchMapping$0[SlideGesture.Direction.SLIDE_UP.ordinal()] = 2;
    // Only UP gets a case number (1); every other SwipeDirection stays 0 and falls to the default
    // branch.
    $EnumSwitchMapping$1 = new int[SwipeDirection.values().length];
    $EnumSwitchMapping$1[SwipeDirection.UP.ordinal()] = 1;
    // ON_RESUME maps to case 1 and ON_PAUSE to case 2; events such as ON_CREATE read 0.
    $EnumSwitchMapping$2 = new int[Lifecycle.Event.values().length];
    $EnumSwitchMapping$2[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
    $EnumSwitchMapping$2[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
  }
}
