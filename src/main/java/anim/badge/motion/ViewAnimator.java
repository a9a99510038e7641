package anim.badge.motion;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 视图动画
 */
public interface ViewAnimator {
    /**
     * @param callback    动画回调，可为null
     * @param contentView 动画进行对象的父容器
     * @param targetIds   动画绑定的view的id，可以是一组
     */
    void start(AnimCallback callback, @NonNull View contentView, @NonNull int... targetIds);

    /**
     * 停止动画
     */
    void cancel();

    /**
     * 停止动画并释放引用
     */
    void destroy();
}
