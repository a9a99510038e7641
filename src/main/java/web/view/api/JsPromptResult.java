/*
 * Reply handle for a JavaScript prompt that can also confirm with the text the user entered, on
 * top of confirm and cancel.
 */
package web.view.api;

public interface JsPromptResult extends JsResult {
    void confirmWithInput(String value);
}
