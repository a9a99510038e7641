/*
 * Callback that gives an editor a Context, shows toasts, and closes or hides it.
 */
package app.capa.callback;

import android.content.Context;

public interface EditCallback {

    /**
     * 获取上下文
     */
    Context getContext();

    void showToast(String toast);

    void dismiss();

    void hide();
}
