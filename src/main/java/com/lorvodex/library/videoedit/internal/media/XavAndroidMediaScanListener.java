/*
 * Relays Android media-scanner completion to native code, tagging each callback with the integer
 * listener id fixed at construction so the native side can match it.
 */
package com.lorvodex.library.videoedit.internal.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class XavAndroidMediaScanListener implements MediaScannerConnection.OnScanCompletedListener
{
    private static native void nativeNotifyScanCompleted(int listener);


    private int m_listenerId = 0;

    private XavAndroidMediaScanListener(int listenerId)
    {
        m_listenerId = listenerId;
    }

    @Override
    public void onScanCompleted(String path, Uri uri)
    {
        nativeNotifyScanCompleted(m_listenerId);
    }
}
