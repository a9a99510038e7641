/*
 * Contract for a tip layer tied to a target view and a parent group. It covers showing and hiding,
 * stage and position, text resources, attaching to views or a group, and release and destruction.
 */
package app.tip;

import android.view.View;
import android.view.ViewGroup;

public interface TipLayer {
    void update();

    void reset();

    void clearState();

    void show();

    void hide();

    boolean isShowing();

    boolean isReady();

    void setTextRes(View r, int textRes);

    void bindTarget(View targetView);

    void bindParent(View targetView, ViewGroup parent);

    void removeTarget(View targetView);

    void showAt(ViewGroup parent, int id);

    void showIn(View targetView, ViewGroup parent, int position);

    void setStage(int position);

    void release();

    void destroy();

    void attach(View viewToAttach);

    void attachTo(ViewGroup rv);
}
