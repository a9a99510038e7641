/*
 * Lookup table that turns a lifecycle event into a switch case number.
 */
package app.launch;

import androidx.lifecycle.Lifecycle;
import kotlin.Metadata;

// Branch indices of a Kotlin "when" over lifecycle events.
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class LifecycleSwitchMap {
    // Sized to the enum's value count so any event's ordinal is in range; ON_RESUME maps to 1,
    // ON_PAUSE to 2, and all others stay 0.
    public static final int[] $EnumSwitchMapping$0 = new int[Lifecycle.Event.values().length];

    static {
        $EnumSwitchMapping$0[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        $EnumSwitchMapping$0[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
    }
}
