/*
 * Polled by the built animations; BaseAnimator's implementation returns its keepRunning flag.
 */
package anim.badge.motion;

/**
 * 动画是否继续的条件判断
 */
public interface AnimCondition {
    boolean check();
}
