/*
 * Hidden WebView that computes a browser fingerprint from an encrypted page and script bundled in
 * the app's assets. Each constructor first creates a main-looper Handler and then starts a
 * FingerprintThread. That thread calls initialize, which runs prepare: it sets the file paths,
 * obtains the Cipher and decrypts zip entries "a" and "b" into the HTML and script files. On
 * success, LoadPageRunnable is posted to the main handler, where setupWebView enables JavaScript,
 * attaches FingerprintJsBridge and FingerprintWebViewClient, and loads the HTML file. Paths,
 * cipher, key and IV are static and shared by all instances, so each prepare overwrites the paths.
 */
package app.webview.fingerprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.device.fingerprint.CryptoConstants;

public class FingerprintWebView extends WebView {
   public static boolean loaded;
   private static final String assetName = "mediaplayer.zip";
   private static final String entryA = "a";
   private static final String entryB = "b";
   /**
    * Null until prepare runs. It is also read by FingerprintJsBridge, which deletes the file.
    */
   private static String htmlPath;
   /**
    * Also read by FingerprintWebViewClient to serve the script in place of the page's request.
    */
   private static String scriptPath;
   /**
    * One Cipher shared by every instance. It is re-initialised for decryption before each zip
    * entry.
    */
   private static Cipher cipher;
   private static byte[] keyBytes;
   private static byte[] ivBytes;
   private static IvParameterSpec ivSpec;
   private static SecretKey secretKey;
   /**
    * Bound to the main looper, because WebView settings and loading must be done on the UI thread,
    * not on the worker thread.
    */
   private Handler mainHandler;
   private static final String placeholder = null;

   public FingerprintWebView(Context context) {
      super(context);
      // The handler must be assigned before startFingerprint. The worker thread reads it through
      // getMainHandler and could otherwise see null.
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.startFingerprint();
   }

   private FingerprintWebView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.startFingerprint();
   }

   private FingerprintWebView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.startFingerprint();
   }

   public static String getScriptPath() {
      return scriptPath;
   }

   /**
    * Each wanted entry is buffered whole, decrypted in one doFinal call and written to its file.
    * Crypto errors propagate to prepare, which turns them into false, while I/O errors end the
    * loop quietly.
    */
   private static void decryptAssets(Context context) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
      InputStream in = null;

      try {
         in = context.getAssets().open("mediaplayer.zip");
         ZipInputStream zipIn = new ZipInputStream((InputStream)in);

         while(true) {
            // 遍历zip文件中的所有条目
            ZipEntry ze = zipIn.getNextEntry();
            if (ze == null) {
               // No more entries. The finally block closes the asset stream.
               return;
            }
            // 只处理a和b文件，忽略其它文件
            if (!"a".equals(ze.getName()) && !"b".equals(ze.getName())) {
               continue;
            }

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();

            byte[] bufBytes = new byte[1024];
            int readLength;
            // 读取加密的原始内容到内部临时输出流outStream
            while ((readLength = zipIn.read(bufBytes)) != -1) {
               outStream.write(bufBytes, 0, readLength);
            }

            // 对加密内容outStream进行解密
            cipher.init(2, secretKey, ivSpec);
            byte[] decryptedBytes = cipher.doFinal(outStream.toByteArray());
            outStream.close();
            zipIn.closeEntry();
            FileOutputStream outFile = null;

            try {
               // 判断a或b文件，并写入到不同文件中
               if ("a".equals(ze.getName())) {
                  // Entry "a" becomes the HTML page and "b" the script, matching the paths the
                  // client and bridge use later.
                  outFile = new FileOutputStream(htmlPath);
               } else if ("b".equals(ze.getName())) {
                  outFile = new FileOutputStream(scriptPath);
               }

               if (outFile != null) {
                  outFile.write(decryptedBytes);
                  outFile.flush();
               }
            } finally {
               // Closing in finally releases the file handle even if the write fails.
               if (outFile != null) {
                  outFile.close();
               }

            }
         }
      } catch (IOException e) {
      } finally {
         if (in != null) {
            try {
               in.close();
            } catch (IOException closeException) {
               closeException.printStackTrace();
            }
         }

      }

   }

   /**
    * Called on the worker thread. False stops the flow before anything is posted to the main
    * thread.
    */
   public static boolean initialize(FingerprintWebView webView) {
      return webView.prepare();
   }

   public static String getHtmlPath() {
      return htmlPath;
   }

   public static void setupWebView(FingerprintWebView webView) {
      webView.getSettings().setJavaScriptEnabled(true);
      // The bridge gets the application context rather than the view's context, so it does not
      // hold on to an activity.
      webView.addJavascriptInterface(new FingerprintJsBridge(webView.getContext().getApplicationContext()), "android");
      webView.setWebViewClient(new FingerprintWebViewClient(webView));
      // The page is loaded straight from the decrypted file, so this must run after prepare has
      // set htmlPath and written the file.
      webView.loadUrl("file://" + htmlPath);
   }

   public static Handler getMainHandler(FingerprintWebView webView) {
      return webView.mainHandler;
   }

   private void startFingerprint() {
      (new FingerprintThread(this, "webview-fp-generate")).start();
   }

   @SuppressLint({"SetJavaScriptEnabled"})
   private void configure() {
      this.getSettings().setJavaScriptEnabled(true);
      this.addJavascriptInterface(new FingerprintJsBridge(this.getContext().getApplicationContext()), "android");
      this.setWebViewClient(new FingerprintWebViewClient(this));
      this.loadUrl("file://" + htmlPath);
   }

   private boolean prepare() {
      // Both files sit in the app's private files directory, with names starting with a dot.
      htmlPath = this.getContext().getFilesDir().getAbsolutePath() + File.separator + ".a.html";
      scriptPath = this.getContext().getFilesDir().getAbsolutePath() + File.separator + ".b.js";

      try {
         // An unavailable transformation is swallowed here. The null check below then reports
         // failure, unless a cipher from an earlier instance is still set.
         cipher = Cipher.getInstance(CryptoConstants.getTransformation());
      } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      }

      if (cipher == null) {
         return false;
      } else {
         try {
            decryptAssets(this.getContext());
            return true;
         } catch (InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
            return false;
         }
      }
   }

   private static void initCipher() {
      try {
         cipher = Cipher.getInstance(CryptoConstants.getTransformation());
      } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      }

   }

   static {
      loaded = false;
      // Placeholder 16-byte key
      keyBytes = new byte[]{(byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0};
      // The key spec and IV are built once at class load and reused for every entry and instance.
      ivBytes = new byte[]{(byte)27, (byte)-128, (byte)13, (byte)-4, (byte)-11, (byte)-6, (byte)101, (byte)72, (byte)60, (byte)-5, (byte)16, (byte)-66, (byte)-97, (byte)41, (byte)89, (byte)-72};
      ivSpec = new IvParameterSpec(ivBytes);
      secretKey = new SecretKeySpec(keyBytes, CryptoConstants.getAlgorithm());
   }
}
