/*
 * Worker thread that decrypts the page files off the main thread, then posts page loading to the
 * main handler if that succeeded.
 */
package app.webview.fingerprint;

public class FingerprintThread extends Thread {
   public final FingerprintWebView webView;

   public FingerprintThread(FingerprintWebView webView, String name) {
      super(name);
      this.webView = webView;
   }

   public void run() {
      if (!FingerprintWebView.initialize(this.webView)) {
         return;
      }

      FingerprintWebView.getMainHandler(this.webView).post(new LoadPageRunnable(this));
   }
}
