/*
 * Describes a view that a caller can measure and lay out by its edges, and that carries a
 * ViewDirection it can set and read back.
 */
package app.ripple;

import app.capa.dialog.hint.ViewDirection;

public interface DirectionalView {

    int getBottom();

    ViewDirection getDirection();

    int getLeft();

    int getMeasuredHeight();

    int getMeasuredWidth();

    int getRight();

    int getTop();

    void layout(int left, int top, int right, int bottom);

    void setDirection(ViewDirection direction);

}
