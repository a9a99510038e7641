package app.capa.filter;

import android.animation.TypeEvaluator;

/**
 * Evaluates between colors packed as ARGB integers, interpolating each of the four
 * components (alpha, red, green, blue) separately.
 */
public class ArgbEvaluator2 implements TypeEvaluator {

    /**
     * Linearly interpolates each color component between {@code start} and {@code end}
     * by {@code fraction}.
     */
    @Override
    public Object evaluate(float fraction, Object start, Object end) {
        // Both arguments must be boxed Integers, otherwise the cast throws ClassCastException.
        int startInt = (Integer) start;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer) end;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // Each channel moves by fraction of its difference, e.g. alpha 0 to 255 at 0.5 gives 127.
        // Fractions outside 0..1 can push a channel past 8 bits into its neighbour.
        return ((startA + (int) (fraction * (endA - startA))) << 24)
                | ((startR + (int) (fraction * (endR - startR))) << 16)
                | ((startG + (int) (fraction * (endG - startG))) << 8)
                | ((startB + (int) (fraction * (endB - startB))));
    }
}
