/*
 * Maps VideoTransitionType ordinals to case numbers: MIXES 1, TURN_LEFT 2, TURN_TOP 3, WHITENING
 * 4, DARKENING 5 and NONE 6. NONE gets a case of its own rather than being left at 0.
 */
package capa.videoedit.timeline;

import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransitionType;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class TransitionTypeSwitchMap {
    // One slot per constant, indexed by ordinal and filled when this class initializes, so it
    // follows the enum as loaded at run time; a type not set below keeps the default 0 and matches
    // none of the six cases.
    public static final int[] $SwitchMap$com$lorvodex$capa$lib$newcapa$videoedit$data$VideoTransitionType = new int[VideoTransitionType.values().length];

    static {
        $SwitchMap$com$lorvodex$capa$lib$newcapa$videoedit$data$VideoTransitionType[VideoTransitionType.MIXES.ordinal()] = 1;
        $SwitchMap$com$lorvodex$capa$lib$newcapa$videoedit$data$VideoTransitionType[VideoTransitionType.TURN_LEFT.ordinal()] = 2;
        $SwitchMap$com$lorvodex$capa$lib$newcapa$videoedit$data$VideoTransitionType[VideoTransitionType.TURN_TOP.ordinal()] = 3;
        $SwitchMap$com$lorvodex$capa$lib$newcapa$videoedit$data$VideoTransitionType[VideoTransitionType.WHITENING.ordinal()] = 4;
        $SwitchMap$com$lorvodex$capa$lib$newcapa$videoedit$data$VideoTransitionType[VideoTransitionType.DARKENING.ordinal()] = 5;
        $SwitchMap$com$lorvodex$capa$lib$newcapa$videoedit$data$VideoTransitionType[VideoTransitionType.NONE.ordinal()] = 6;
    }
}
