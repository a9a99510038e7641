/*
 * Maps AspectRatio ordinals to case numbers; only ASPECT_RATIO_ORIGINAL gets case 1, so any other
 * ratio reads 0 and falls outside that case.
 */
package app.capa.videoedit.music;

import app.lib.capa.videoedit.model.AspectRatio;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class AspectRatioSwitchMap {
    public static final int[] $SwitchMap$app$lib$capa$videoedit$model$AspectRatio = new int[AspectRatio.values().length];

    static {
        $SwitchMap$app$lib$capa$videoedit$model$AspectRatio[AspectRatio.ASPECT_RATIO_ORIGINAL.ordinal()] = 1;
    }
}
