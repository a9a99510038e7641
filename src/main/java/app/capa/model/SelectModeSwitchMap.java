/*
 * Static lookup tables that map SelectMode and ResetMode constants to case numbers 1 to 3 for
 * switch dispatch. Each array is sized from values() and indexed by ordinal(), so any constant not
 * assigned here reads as 0.
 */
package app.capa.model;

import app.entities2.ResetMode;
import app.entities2.SelectMode;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class SelectModeSwitchMap {
    public static final int[] $SwitchMap$app$select$SelectMode = new int[SelectMode.values().length];
    public static final int[] $SwitchMap$app$select$ResetMode;

    static {
        $SwitchMap$app$select$SelectMode[SelectMode.SINGLE.ordinal()] = 1;
        $SwitchMap$app$select$SelectMode[SelectMode.MULTI_ANY_ONE.ordinal()] = 2;
        $SwitchMap$app$select$SelectMode[SelectMode.MULTI_CLICK_ANY_ONE.ordinal()] = 3;
        $SwitchMap$app$select$ResetMode = new int[ResetMode.values().length];
        $SwitchMap$app$select$ResetMode[ResetMode.NO_RESET.ordinal()] = 1;
        $SwitchMap$app$select$ResetMode[ResetMode.ONLY_FIRST_RESET.ordinal()] = 2;
        $SwitchMap$app$select$ResetMode[ResetMode.ANY_ONE_RESET.ordinal()] = 3;
    }
}
