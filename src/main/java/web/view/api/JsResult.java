/*
 * Reply handle through which the host confirms or cancels a JavaScript dialog.
 */
package web.view.api;

public interface JsResult {
    void confirm();

    void cancel();


}
