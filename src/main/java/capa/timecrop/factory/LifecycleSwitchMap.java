/*
 * Maps each Lifecycle.Event ordinal to a case number: 1 for ON_RESUME, 2 for ON_PAUSE, and Java's
 * default 0 for every other event. The table is sized by values() so that any event indexes it.
 */
package capa.timecrop.factory;

import androidx.lifecycle.Lifecycle;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class LifecycleSwitchMap {
    // Switch-case indices for Lifecycle.Event values
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];

    static {
        $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
    }
}
