/*
 * Receives the results of the fingerprint page's JavaScript, exposed to the page under the name
 * "android". A fingerprint value is stored encrypted through EncryptedPrefs. The decrypted page
 * and script files are then deleted from disk, and a local broadcast asks the related service to
 * stop. A components string is stored through EncryptedPrefs.saveBase64Value. Both callbacks log
 * what they received.
 */
package app.webview.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

import app.device.fingerprint.EncryptedPrefs;
import app.device.fingerprint.SdkGlobals;

public class FingerprintJsBridge {
   private static int stateReady = 1;
   private static int stateLoaded = 2;
   private static int stateFailed = 3;
   private static int stateRunning = 4;
   private static int stateDone = 5;
   private static int stateClosed = 6;
   private static int lastState = 0;
   private Context context;

   public FingerprintJsBridge() {
   }

   public FingerprintJsBridge(Context context) {
      // The application context is passed in by FingerprintWebView.setupWebView and used for
      // preferences and broadcasts.
      this.context = context;
   }

   @JavascriptInterface
   private void onFingerprint(String value) {
      // 将fpjs2的值保存到设备
      EncryptedPrefs.saveEncryptedValue(this.context, value);
      // Once a result arrives, the decrypted files are no longer needed, so they are deleted. They
      // exist on disk only between decryption and this callback.
      File htmlFile = new File(FingerprintWebView.getHtmlPath());
      File scriptFile = new File(FingerprintWebView.getScriptPath());
      if (htmlFile.exists()) {
         htmlFile.delete();
      }

      if (scriptFile.exists()) {
         scriptFile.delete();
      }

      // Sent through LocalBroadcastManager, so only receivers inside this app see the stop
      // request.
      Intent intent = new Intent("com.lorvodex.xhs.XhsJsService.stop_myself");
      LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
      SdkGlobals.logger.log(FingerprintWebView.class.getSimpleName(), "js fingerprint:" + value);
   }

   // 保存fpjs2的components值到设备
   @JavascriptInterface
   private void onComponents(String components) {
      EncryptedPrefs.saveBase64Value(this.context, components);
      SdkGlobals.logger.log(FingerprintWebView.class.getSimpleName(), "js components:" + components);
   }
}
