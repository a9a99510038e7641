/*
 * An action with a run step and a cancel step, handed to WebViewClient2.onSafeBrowsingHit.
 */
package web.view.api;

public interface Executable {
    void execute();


    void cancel();

}
