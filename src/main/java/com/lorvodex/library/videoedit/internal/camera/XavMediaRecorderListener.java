/*
 * Relays MediaRecorder error and info events to native code unchanged. Each event carries the
 * listener id set at construction, so native code can tell recorders apart. The what and extra
 * codes pass through without being read here.
 */
package com.lorvodex.library.videoedit.internal.camera;

import android.media.MediaRecorder;

public class XavMediaRecorderListener implements MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener
{
    private int m_listenerId = -1;

    public XavMediaRecorderListener(int listenerId)
    {
        m_listenerId = listenerId;
    }

    @Override
    public void onError(MediaRecorder mediaRecorder, int what, int extra)
    {
        nativeNotifyMediaRecorderError(m_listenerId, what, extra);
    }

    @Override
    public void onInfo(MediaRecorder mediaRecorder, int what, int extra)
    {
        nativeNotifyMediaRecorderInfo(m_listenerId, what, extra);
    }

    private native static void nativeNotifyMediaRecorderError(int listenerId, int what, int extra);
    private native static void nativeNotifyMediaRecorderInfo(int listenerId, int what, int extra);
}
