/*
 * Wraps one sticker item's bounds as a nested layout object.
 */
package app.capa.sticker.data;

public class StickerLayout {

    private StickerBounds bounds;

    public StickerBounds getBounds() {
        return bounds;
    }

    public void setBounds(StickerBounds bounds) {
        this.bounds = bounds;
    }
}
