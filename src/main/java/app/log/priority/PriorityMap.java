/*
 * Holds two lookup tables that turn a Priority constant into a small branch number. Both tables
 * are filled the same way in the static block: HIGH gives 1, MEDIAN gives 2 and LOW gives 3. Each
 * table has one slot per Priority constant, so any constant not set here reads 0. The lookup index
 * is ordinal(), so the tables follow the enum's declaration order.
 */
package app.log.priority;

import app.base.tasks.priority.Priority;

import kotlin.Metadata;

// Maps Priority ordinals to the branch indices used by the when-expressions of this package.
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class PriorityMap {
    public static final int[] $SwitchMap$app$base$tasks$priority$Priority = new int[Priority.values().length];
    // Left unassigned here and set once in the static block, after the first table is filled.
    public static final int[] $SwitchMap$app$base$tasks$priority$Priority$;

    static {
        Priority high = Priority.HIGH;
        $SwitchMap$app$base$tasks$priority$Priority[high.ordinal()] = 1;
        Priority median = Priority.MEDIAN;
        $SwitchMap$app$base$tasks$priority$Priority[median.ordinal()] = 2;
        Priority low = Priority.LOW;
        $SwitchMap$app$base$tasks$priority$Priority[low.ordinal()] = 3;
        // Sized from Priority.values() like the first table, so both tables accept the same
        // ordinals.
        $SwitchMap$app$base$tasks$priority$Priority$ = new int[Priority.values().length];
        $SwitchMap$app$base$tasks$priority$Priority$[high.ordinal()] = 1;
        $SwitchMap$app$base$tasks$priority$Priority$[median.ordinal()] = 2;
        $SwitchMap$app$base$tasks$priority$Priority$[low.ordinal()] = 3;
    }
}
