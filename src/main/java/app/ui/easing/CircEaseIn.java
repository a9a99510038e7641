/*
 * Circular ease-in: origin + delta * (1 - sqrt(1 - t²)) with t = runningTime / range; t 0.5 yields
 * origin + 0.134 delta.
 */
package app.ui.easing;

public class CircEaseIn extends AnimEvaluator {

    public CircEaseIn(float range) {
        super(range);
    }

    @Override
    public Float computeValue(float runningTime, float origin, float delta, float range) {
        final float time = runningTime / range;

        return -delta * ((float) Math.sqrt(1 - time * time) - 1) + origin;
    }
}
