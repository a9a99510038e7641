/*
 * Circular ease-out: origin + delta * sqrt(1 - (t - 1)²) with t = runningTime / range; t 0.5
 * yields origin + 0.866 delta.
 */
package app.ui.easing;

public class CircEaseOut extends AnimEvaluator {

    public CircEaseOut(float range) {
        super(range);
    }

    @Override
    public Float computeValue(float runningTime, float origin, float delta, float range) {
        final float time = runningTime / range - 1;

        return delta * (float) Math.sqrt(1 - time * time) + origin;
    }
}
