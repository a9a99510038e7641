/*
 * Receives events from a capture, each tagged with the capture's ID: stop and errors, recording
 * start, duration, finish and error, preview start, the autofocus result, and a taken picture
 * delivered either as an image path or as a Bitmap.
 */
package com.lorvodex.library.videoedit.callback;

import android.graphics.Bitmap;

public interface IXavCaptureListener {
    void notifyCaptureStopped(int captureID);

    void notifyCaptureError(int captureID, int errorType);

    void notifyCaptureRecordingStarted(int captureID);

    void notifyCaptureRecordingDuration(int captureID, long duration);

    void notifyCaptureRecordingFinished(int captureID);

    void notifyCaptureRecordingError(int captureID);

    void notifyCapturePreviewStarted(int captureID);

    void notifyCaptureAutoFocusComplete(int captureID, boolean success);

    void notifyCaptureTakePictureFinished(int captureID, String imagePath);

    void notifyCaptureTakePictureFinishedForBitmap(int captureID, Bitmap bitmap);
}
