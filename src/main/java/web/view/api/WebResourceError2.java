/*
 * Error report for a resource load, giving a description and an integer code; it is passed to
 * WebViewClient2.onReceivedError.
 */
package web.view.api;

public abstract class WebResourceError2 {
    public abstract CharSequence getDescription();

    public abstract int getErrorCode();

    public WebResourceError2() {
    }
}
