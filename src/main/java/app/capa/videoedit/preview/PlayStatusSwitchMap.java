/*
 * Static table mapping PlayStatus ordinals to case numbers: STATUS_PLAYING 1, STATUS_PAUSING 2,
 * STATUS_ERROR 3, and 0 for any status not listed.
 */
package app.capa.videoedit.preview;

import app.capa.videoedit.player.PlayStatus;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class PlayStatusSwitchMap {
    public static final int[] $SwitchMap$app$capa$videoedit$player$PlayStatus = new int[PlayStatus.values().length];

    static {
        $SwitchMap$app$capa$videoedit$player$PlayStatus[PlayStatus.STATUS_PLAYING.ordinal()] = 1;
        $SwitchMap$app$capa$videoedit$player$PlayStatus[PlayStatus.STATUS_PAUSING.ordinal()] = 2;
        $SwitchMap$app$capa$videoedit$player$PlayStatus[PlayStatus.STATUS_ERROR.ordinal()] = 3;
    }
}
