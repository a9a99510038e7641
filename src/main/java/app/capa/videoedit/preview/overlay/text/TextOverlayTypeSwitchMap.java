/*
 * Static table mapping TextOverlayType ordinals to case numbers 1 to 4 in the order TITLE, TEXT,
 * STICKER, INTERACT_STICKER, filled once when the class loads.
 */
package app.capa.videoedit.preview.overlay.text;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class TextOverlayTypeSwitchMap {
    public static final int[] $SwitchMap$app$capa$videoedit$preview$overlay$text$TextOverlayType = new int[TextOverlayType.values().length];

    static {
        // Any TextOverlayType not assigned below keeps the default 0 in its slot.
        $SwitchMap$app$capa$videoedit$preview$overlay$text$TextOverlayType[TextOverlayType.TITLE.ordinal()] = 1;
        $SwitchMap$app$capa$videoedit$preview$overlay$text$TextOverlayType[TextOverlayType.TEXT.ordinal()] = 2;
        $SwitchMap$app$capa$videoedit$preview$overlay$text$TextOverlayType[TextOverlayType.STICKER.ordinal()] = 3;
        $SwitchMap$app$capa$videoedit$preview$overlay$text$TextOverlayType[TextOverlayType.INTERACT_STICKER.ordinal()] = 4;
    }
}
