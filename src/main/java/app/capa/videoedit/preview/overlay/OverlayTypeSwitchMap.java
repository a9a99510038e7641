/*
 * Static table mapping OverlayItem.Type ordinals to case numbers, THUMB 1, FLOAT 2 and
 * VIDEO_TEMPLATE_MODEL 3; it is sized from values().length and any type not listed reads as 0.
 */
package app.capa.videoedit.preview.overlay;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class OverlayTypeSwitchMap {
    public static final int[] $SwitchMap$app$capa$videoedit$preview$overlay$OverlayItem$Type = new int[OverlayItem.Type.values().length];

    static {
        $SwitchMap$app$capa$videoedit$preview$overlay$OverlayItem$Type[OverlayItem.Type.THUMB.ordinal()] = 1;
        $SwitchMap$app$capa$videoedit$preview$overlay$OverlayItem$Type[OverlayItem.Type.FLOAT.ordinal()] = 2;
        $SwitchMap$app$capa$videoedit$preview$overlay$OverlayItem$Type[OverlayItem.Type.VIDEO_TEMPLATE_MODEL.ordinal()] = 3;
    }
}
