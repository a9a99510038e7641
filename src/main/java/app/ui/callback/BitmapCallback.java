/*
 * Callback that receives a Bitmap along with a float factor.
 */
package app.ui.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
  void onBitmapReady(Bitmap bitmap, float factor);
}
