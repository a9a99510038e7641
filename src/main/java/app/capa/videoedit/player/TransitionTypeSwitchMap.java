/*
 * Static table indexed by VideoTransitionType ordinal, filled when the class loads.
 */
package app.capa.videoedit.player;

import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransitionType;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class TransitionTypeSwitchMap {
    public static final int[] $SwitchMap$com$lorvodex$capa$lib$newcapa$videoedit$data$VideoTransitionType = new int[VideoTransitionType.values().length];

    static {
        // Case numbers follow the order written here, from NONE as 1 to DARKENING as 6; any
        // transition type not listed keeps 0, and the array length follows values().length so each
        // ordinal has a slot.
        $SwitchMap$com$lorvodex$capa$lib$newcapa$videoedit$data$VideoTransitionType[VideoTransitionType.NONE.ordinal()] = 1;
        $SwitchMap$com$lorvodex$capa$lib$newcapa$videoedit$data$VideoTransitionType[VideoTransitionType.MIXES.ordinal()] = 2;
        $SwitchMap$com$lorvodex$capa$lib$newcapa$videoedit$data$VideoTransitionType[VideoTransitionType.TURN_LEFT.ordinal()] = 3;
        $SwitchMap$com$lorvodex$capa$lib$newcapa$videoedit$data$VideoTransitionType[VideoTransitionType.TURN_TOP.ordinal()] = 4;
        $SwitchMap$com$lorvodex$capa$lib$newcapa$videoedit$data$VideoTransitionType[VideoTransitionType.WHITENING.ordinal()] = 5;
        $SwitchMap$com$lorvodex$capa$lib$newcapa$videoedit$data$VideoTransitionType[VideoTransitionType.DARKENING.ordinal()] = 6;
    }
}
