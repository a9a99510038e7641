/*
 * Asked for the Bitmap to show for a layer tag at a time in milliseconds.
 */
package com.lorvodex.library.videoedit.callback;

import android.graphics.Bitmap;

public interface IXavExtraSourceListener {
    Bitmap notifyReceiveExtraLayerBitmap(int layerTag, long timeMs);
}
