/*
 * Receives a page icon bitmap together with the URL it belongs to.
 */
package web.view.api;

import android.graphics.Bitmap;

public interface IconCallback {
    void onReceivedIcon(String url,Bitmap bitmap);
}
