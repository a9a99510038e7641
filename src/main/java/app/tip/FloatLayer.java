package app.tip;

import android.view.View;

/**
 * A tip floating over the screen, anchored to a target of type K.
 */
public interface FloatLayer<K> {

    void show();

    boolean isShowing();

    /**
     * Shows the tip for [token] and hides it after [duration] milliseconds.
     */
    void showWithDuration(K token, int duration);

    void showForever(K token);

    void reshow(int duration);

    /**
     * Hides the tip when it is anchored to [target].
     */
    void hideFor(View target);

    /**
     * Returns whether the tip was showing.
     */
    boolean hide();

    /**
     * Hides the tip because the user closed it, so it is not shown again.
     */
    void closeByUser();

    void destroy();

    /** Whether the tip is up. */
    default boolean isActive() {
        return isShowing();
    }

    /** The user did what the tip asked: it closes and is not shown again. */
    default void isDone() {
        closeByUser();
    }
}
