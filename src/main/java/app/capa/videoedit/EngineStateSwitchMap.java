/*
 * Holds a lookup table from Engine.State ordinals to the case numbers 1 to 3 for IDLE,
 * INITIALIZING and INITIALIZED; any state not set here keeps 0 and matches none of those cases.
 */
package app.capa.videoedit;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class EngineStateSwitchMap {
    public static final int[] $SwitchMap$app$lib$capa$videoedit$engine$Engine$State = new int[Engine.State.values().length];

    static {
        $SwitchMap$app$lib$capa$videoedit$engine$Engine$State[Engine.State.IDLE.ordinal()] = 1;
        $SwitchMap$app$lib$capa$videoedit$engine$Engine$State[Engine.State.INITIALIZING.ordinal()] = 2;
        $SwitchMap$app$lib$capa$videoedit$engine$Engine$State[Engine.State.INITIALIZED.ordinal()] = 3;
    }
}
