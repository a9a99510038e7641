package search.result.di;

import androidx.lifecycle.Lifecycle;

import kotlin.Metadata;

// Maps Lifecycle.Event ordinals to the branch indices of a Kotlin when expression.
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class SearchResultSwitchMap {
    // Indexed by Lifecycle.Event ordinal. ON_RESUME maps to 1, ON_PAUSE maps to 2, and every other
    // event stays 0, which means the default branch.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];

    static {
        $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
    }
}
