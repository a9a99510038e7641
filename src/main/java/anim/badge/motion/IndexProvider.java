/*
 * Supplies a running index; StaggeredAnimator's version returns 1 on the first call, then 2, 3 and
 * so on.
 */
package anim.badge.motion;

/**
 * 动画索引参数
 */
public interface IndexProvider {
    int nextIndex();
}
