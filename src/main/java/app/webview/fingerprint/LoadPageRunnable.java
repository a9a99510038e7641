/*
 * Main-thread task that wires up the WebView and loads the decrypted fingerprint page.
 */
package app.webview.fingerprint;

public final class LoadPageRunnable implements Runnable {
   private FingerprintThread thread;

   public LoadPageRunnable(FingerprintThread thread) {
      this.thread = thread;
   }

   public final void run() {
      FingerprintWebView.setupWebView(this.thread.webView);
   }
}
