/*
 * Plain holder for one thumbnail's bitmap, source path, identity and timestamp.
 */
package com.lorvodex.library.videoedit.thumbnail;

import android.graphics.Bitmap;

public class ThumbnailInfo {
    public String mIdentity;
    public String mFilePath;
    public long mTimestamp;
    public Bitmap mBitmap;
}
