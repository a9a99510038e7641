/*
 * Generic presenter over data of type T, stepped by start and next until done.
 */
package app.tip;

import android.view.View;

public interface TipPresenter<T> {
    boolean isActive();

    void start();

    void next();

    boolean isDone();

    void setData(T data);

    void bindView(View view);

    void destroy();
}
