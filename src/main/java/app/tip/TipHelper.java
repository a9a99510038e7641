/*
 * Lifecycle contract for a tip bound to a view: bind, show, update, hide, release.
 */
package app.tip;

import android.view.View;

public interface TipHelper {
    void bindView(View view);

    void show();

    void attachView(View view);

    void update();

    void reset();

    void hideView();

    boolean isVisible();

    void release();

    void clear();
}
