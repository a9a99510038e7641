/*
 * Completion hook that each animator hands unchanged to its animation helper.
 */
package anim.badge.motion;

/**
 * 动画回调
 */
public interface AnimCallback {
    void onComplete();
}
