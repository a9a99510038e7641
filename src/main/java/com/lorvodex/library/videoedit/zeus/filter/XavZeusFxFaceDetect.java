/*
 * Runs the Zeus face and hand detector on a video frame and hands the results to a
 * FaceDetectCallback instead of drawing anything. create builds an instance only when the engine
 * and the Zeus plugin are ready. setCallback must be called before render, because render returns
 * false without a callback. Each render pushes the frame texture into the shared viewer under the
 * filter lock and renders it. It then reads face results and hand results from the ZeusAIHelper by
 * viewer ID and forwards each one to the callback. hasActivePrefab also asks the helper whether AI
 * is active at a given time, and setAiTime passes it a start and end time.
 */
package com.lorvodex.library.videoedit.zeus.filter;

import com.lorvodex.library.videoedit.XavAres;
import com.lorvodex.library.videoedit.plugin.Xav3rdPartyPlugin;
import com.zeus.zeusengine.ZeusAIHelper;

import lib.core.media.edit.zeus.face.FaceDetectCallback;
import lib.core.media.edit.zeus.utils.ZeusTypeUtils;

public class XavZeusFxFaceDetect extends XavZeusBaseFilter {

    private static final String TAG = "XavZeusFxFaceDetect";
    /**
     * Queries detection results by viewer ID. Each instance gets its own helper, and so does each
     * clone.
     */
    private ZeusAIHelper aiHelper = null;
    private FaceDetectCallback faceCallback = null;

    private XavZeusFxFaceDetect() {
        aiHelper = new ZeusAIHelper();
    }

    /**
     * Returns null when XavAres is not initialized or the Zeus plugin is not ready. A non-positive
     * native handle still yields an instance, only without an internal object, so getFilterName on
     * it returns an empty string.
     */
    public static XavZeusFxFaceDetect create() {
        if (!XavAres.isInitialized()) return null;
        if (!Xav3rdPartyPlugin.Companion.isZeusReady()) return null;
        XavZeusFxFaceDetect ret = new XavZeusFxFaceDetect();
        long handle = XavZeusFxFaceDetect.nativeNewInternalObject();
        if (handle > 0) {
            ret.setInternalObject(handle);
        }
        return ret;
    }

    @Override
    public XavZeusBaseFilter clone() {
        return new XavZeusFxFaceDetect(this);
    }

    @Override
    public String getFilterName() {
        if (isInternalObjectNull()) return "";
        return nativeGetZeusFilterName();
    }

    @Override
    public boolean hasActivePrefab(long timestamp) {
        // Holds the same lock as render, so the AI query never runs in the middle of a frame
        // upload.
        lock.lock();
        if (isUnavailable()) {
            lock.unlock();
            return false;
        }

        boolean activeAi = false;
        float ts = (float) ZeusTypeUtils.toViewerTime(timestamp);
        // The helper takes the viewer time as a float, so the double from toViewerTime is
        // narrowed.
        activeAi = aiHelper.ZsViewerisActiveAi(viewer.zsGetViewerID(), ts);
        logZeus("Call viewer is active ai! " + (activeAi ? "true" : "false") + " ts:" + ts);

        lock.unlock();

        // The base result is checked after the lock is released. AI activity alone is enough to
        // report true, even when the base filter has no active prefab.
        return super.hasActivePrefab(timestamp) || activeAi;
    }

    @Override
    public boolean render(int target, int width, int height, int format, boolean aligned, long timestamp, int rotation, int inputWidth, int inputHeight) {
        lock.lock();
        if (isUnavailable()) {
            lock.unlock();
            return false;
        }

        // With no callback there is nowhere to deliver results, so the frame is not rendered at
        // all.
        if(this.faceCallback == null) {
            lock.unlock();
            return false;
        }

        int inputFormat = ZeusTypeUtils.convertPixelFormat(format);
        // A negative value from convertPixelFormat marks a format the viewer cannot accept.
        if (inputFormat < 0) {
            lock.unlock();
            return false;
        }

        double timeStamp = ZeusTypeUtils.toViewerTime(timestamp);
        logZeus("face detect start");

        // Resize, texture upload and render must run in this order so that results are read for
        // the current frame at the current size. Note that aligned is inverted when it is passed
        // to zsViewerOnTexture.
        viewer.zsResizeViewer(width, height);
        viewer.zsViewerOnTexture(target, width, height, 0, inputFormat, rotation, inputWidth, inputHeight, !aligned, null);
        viewer.zsViewerRender(timeStamp, true);

        int faceCount  = aiHelper.ZsViewerGetNumFace(viewer.zsGetViewerID());
        logZeus("face detect face count = " + faceCount);
        // The count is reported before any per-item result, and a count of 0 skips the loop. Faces
        // are queried with kind 1 and hands with kind 8. The same kind goes to onAiResult, so the
        // callback can tell faces and hands apart.
        faceCallback.onFaceCount(faceCount);
        for (int i = 0; i < faceCount; ++ i) {
            // A new info object is made for each index, so an object already handed to the
            // callback is never overwritten by a later query.
            ZeusAIHelper.Zs_AiFaceInfo face = new ZeusAIHelper.Zs_AiFaceInfo();
            aiHelper.ZsViewerGetAiResult(viewer.zsGetViewerID(), 1, i, face);
            faceCallback.onAiResult(face, 1, i);
        }
        int handCount = aiHelper.ZsViewerGetNumHand(viewer.zsGetViewerID());
        logZeus("face detect hand count = " + handCount);
        faceCallback.onHandCount(handCount);
        for (int i = 0; i < handCount; ++ i) {
            ZeusAIHelper.Zs_AiFaceInfo hand = new ZeusAIHelper.Zs_AiFaceInfo();
            aiHelper.ZsViewerGetAiResult(viewer.zsGetViewerID(), 8, i, hand);
            faceCallback.onAiResult(hand, 8, i);
        }

        logZeus("face detect end");

        lock.unlock();
        return true;
    }

    /**
     * Does nothing when the filter is unavailable. Both bounds go through toViewerTime and are
     * narrowed to float before they reach the helper.
     */
    public void setAiTime(long startTimeMs, long endTimeMs){
        if (isUnavailable()) {
            return;
        }
        float startTs = (float) (ZeusTypeUtils.toViewerTime(startTimeMs));
        float endTs = (float) (ZeusTypeUtils.toViewerTime(endTimeMs));

        aiHelper.ZsViewerSetAiTime(viewer.zsGetViewerID(), startTs, endTs);
    }

    public void setCallback(FaceDetectCallback callback) {
        this.faceCallback = callback;
    }

    /**
     * The clone shares the source's callback, so it reports to the same listener, but it builds
     * its own ZeusAIHelper.
     */
    private XavZeusFxFaceDetect(XavZeusFxFaceDetect src) {
        super(src);

        this.aiHelper = new ZeusAIHelper();
        this.faceCallback = src.faceCallback;
    }

    private native String nativeGetZeusFilterName();
    private static native long nativeNewInternalObject();
}
