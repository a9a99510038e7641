/*
 * Intercepts the page's request for a URL containing "fpjs2.min.js" and answers it with the
 * decrypted local script file. All other requests, or a missing file, fall back to WebViewClient's
 * default handling.
 */
package app.webview.fingerprint;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class FingerprintWebViewClient extends WebViewClient {
   private FingerprintWebView owner;

   public FingerprintWebViewClient(FingerprintWebView owner) {
      this.owner = owner;
   }

   @Nullable
   public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
      if (url != null && url.contains("fpjs2.min.js")) {
         try {
            // The script is streamed from the file written by decryptAssets. Once the bridge
            // deletes that file, this throws FileNotFoundException and the request falls through
            // to the default.
            return new WebResourceResponse("application/x-javascript", "utf-8", new FileInputStream(FingerprintWebView.getScriptPath()));
         } catch (FileNotFoundException e) {
         }
      }

      return super.shouldInterceptRequest(view, url);
   }
}
