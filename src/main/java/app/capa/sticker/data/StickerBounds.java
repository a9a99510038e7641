/*
 * Holds a floating sticker's four edges as floats, set once in the constructor and read through
 * getters.
 */
package app.capa.sticker.data;

/**
 * A floating sticker's bounds on its page: left, top, right, bottom.
 */
public class StickerBounds {

    private final float left;
    private final float top;
    private final float right;
    private final float bottom;

    /**
     * Nothing checks the edges' order, so left may exceed right.
     */
    public StickerBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }
}
