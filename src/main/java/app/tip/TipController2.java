/*
 * Contract that BreathTip implements: show a tip at a target view with a pointer view, optionally
 * inside a rect, then hide, update, dismiss or destroy it, and query or set its record.
 */
package app.tip;

import android.graphics.Rect;
import android.view.View;

public interface TipController2 {

    /**
     * 显示tip
     */
    void showAtRect(View targetView, View view, Rect rect);

    /**
     * 手动hide tip
     */
    void hide();

    /**
     * 显示tip
     */
    void showAt(View targetView, View view);

    void updateTip();

    void destroy();

    boolean dismissTip();

    void clearRecord();

    boolean isRecorded();

    boolean dismissFor(View view);

    boolean isTargeting(View targetView);
}
