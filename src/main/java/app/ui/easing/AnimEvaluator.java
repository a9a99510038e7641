/*
 * Maps an animator's fraction onto an easing curve: evaluate turns the fraction into elapsed time
 * over range, takes the start value and the change to the end value, asks the subclass's
 * computeValue for the eased number, then passes the inputs and the result to each registered
 * listener, in the order they were added, before returning it.
 */
package app.ui.easing;

import android.animation.TypeEvaluator;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 动画插值器
 * <p>
 * 此插值器包含特殊的功能，即可以支持{@link UpdateListener}
 */
public abstract class AnimEvaluator implements TypeEvaluator<Number> {

    /**
     * 每次计算插值后，都会调用此监听器
     */
    public interface UpdateListener {
        void onUpdate(float runningTime, float result, float origin, float delta, float totalDuration);
    }

    public float range;

    private ArrayList<UpdateListener> listeners = new ArrayList<>();

    public AnimEvaluator(float duration) {
        this.range = duration;
    }

    public void addListener(UpdateListener listener) {
        listeners.add(listener);
    }

    public void addListeners(UpdateListener... listener) {
        Collections.addAll(listeners, listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    abstract public Float computeValue(float runningTime, float origin, float delta, float totalDuration);

    @Override
    final public Float evaluate(float fraction, Number startValue, Number endValue) {
        // Example: range 500 and fraction 0.4 give runningTime 200; start 10 and end 30 then give
        // origin 10 and delta 20.
        final float runningTime = range * fraction;

        final float origin = startValue.floatValue();
        final float delta = endValue.floatValue() - origin;
        final float totalDuration = range;

        //normal evaluate
        final float result = computeValue(runningTime, origin, delta, totalDuration);

        //known listeners
        for (UpdateListener listener : listeners) {
            listener.onUpdate(runningTime, result, origin, delta, totalDuration);
        }

        return result;
    }

    public void removeListener(UpdateListener listener) {
        listeners.remove(listener);
    }

    public void setRange(float duration) {
        this.range = duration;
    }

}
