/*
 * Each constant names an AnimEvaluator subclass; getMethod builds a fresh instance through that
 * class's public float constructor.
 */
package app.ui.easing;

import app.util3.WidgetsLog;

public enum EasingType {
    XHSCirEaseIn(CircEaseIn.class),
    XHSCirEaseOut(CircEaseOut.class);

    private Class easingMethod;

    EasingType(Class easingMethod) {
        this.easingMethod = easingMethod;
    }

    public AnimEvaluator getMethod(float range) {
        try {
            return (AnimEvaluator) easingMethod.getConstructor(float.class).newInstance(range);
        } catch (Exception e) {
            WidgetsLog.logThrowable(e);
        }
        // Reached only when reflection failed; the logged cause is not attached to this Error.
        throw new Error("Can not init easingMethod instance");
    }

}
