/*
 * Turns a Zeus viewer into a text effect filter. createText loads a text prefab with a font file
 * for a time span. getTextSize and the animation methods then act on an int prefab handle. render
 * pushes each frame's texture into the viewer and renders it at the frame timestamp under the
 * filter lock. It returns false when the filter is unavailable or the pixel format is unsupported.
 * Every text and animation method except setMaxTextSize returns early with false, 0, -1 or nothing
 * when isUnavailable is true.
 */
package com.lorvodex.library.videoedit.zeus.filter;

import com.lorvodex.library.videoedit.XavAres;
import com.lorvodex.library.videoedit.plugin.Xav3rdPartyPlugin;
import com.zeus.zeusengine.ZeusPredefine;

import lib.core.media.edit.zeus.utils.ZeusTypeUtils;

public class XavZeusFxText extends XavZeusBaseFilter {
    private static final String TAG = "XavZeusFxText";

    private XavZeusFxText() {
    }

    /**
     * Returns null until XavAres is initialized and the Zeus plugin is ready. A non-positive
     * native handle still returns an instance, but one with no internal object attached.
     */
    public static XavZeusFxText create() {
        if (!XavAres.isInitialized()) return null;
        if (!Xav3rdPartyPlugin.Companion.isZeusReady()) return null;
        XavZeusFxText ret = new XavZeusFxText();
        long handle = XavZeusFxText.nativeNewInternalObject();
        if (handle > 0) {
            ret.setInternalObject(handle);
        }
        return ret;
    }

    @Override
    public XavZeusBaseFilter clone() {
        return new XavZeusFxText(this);
    }

    @Override
    public String getFilterName() {
        if (isInternalObjectNull()) return "";
        return nativeGetZeusFilterName();
    }

    @Override
    public boolean render(int target, int width, int height, int format, boolean aligned, long timestamp, int rotation, int inputWidth, int inputHeight) {
        lock.lock();
        if (isUnavailable()) {
            lock.unlock();
            return false;
        }

        int inputFormat = ZeusTypeUtils.convertPixelFormat(format);
        // Negative means convertPixelFormat found no viewer format for this input, so nothing is
        // uploaded.
        if (inputFormat < 0) {
            lock.unlock();
            return false;
        }

        double timeStamp = ZeusTypeUtils.toViewerTime(timestamp);
        logZeus("Text filter render start");

        // The viewer is resized to the output size before the upload, so the render at timeStamp
        // draws into a surface of the frame's size.
        viewer.zsResizeViewer(width, height);
        viewer.zsViewerOnTexture(target, width, height, 0, inputFormat, rotation, inputWidth, inputHeight, !aligned, null);
        viewer.zsViewerRender(timeStamp, true);

        logZeus("Text filter render end");

        lock.unlock();
        return true;
    }

    /**
     * Returns -1 when either path is empty or the filter is unavailable; a null path throws from
     * isEmpty. Otherwise it returns whatever zsViewerCreateText returns.
     */
    public int createText(String prefabPath, final String ttfFilePath,
                          long startTime, long endTime, boolean bNotCache, boolean bLazyInit) {
        if (prefabPath.isEmpty() || ttfFilePath.isEmpty())
            return -1;

        if (isUnavailable()) {
            return -1;
        }

        // Prefab times go through toPrefabTime, whereas render converts frame timestamps with
        // toViewerTime.
        float startTimeSec = (float) (ZeusTypeUtils.toPrefabTime(startTime));
        float endTimeSec = (float) (ZeusTypeUtils.toPrefabTime(endTime));

        int ret = viewer.zsViewerCreateText(
                prefabPath,ttfFilePath,
                startTimeSec,endTimeSec,
                bNotCache,bLazyInit);
        logZeus("Call viewer create Text complete! return = " + ret
                + ", prefabPath = " + prefabPath
                + ", ttfFilePath = " + ttfFilePath
                + ", startTime = " + startTimeSec
                + ", lastTime = " + endTimeSec
                + ", bNotCache = " + bNotCache);
        return ret;
    }

    /**
     * Returns 0 when unavailable, and callers cannot tell that apart from a real size of 0.
     */
    public float getTextSize(int prefabHandle, String propertyKey) {
        if (isUnavailable()) return 0;

        float ret = viewer.zsViewerGetTextSize(prefabHandle, propertyKey);
        logZeus("Call viewer get text size complete! "
                + "prefabHandle = " + prefabHandle
                + ", propertyKey = " + propertyKey
                + ", return = " + ret);

        return ret;
    }

    /**
     * blendWithOld is passed straight to the viewer and logged as the mode. The result is false
     * both when the filter is unavailable and when the viewer returns false.
     */
    public boolean applyAnimation(int prefabHandle, String animationPath, int blendWithOld, ZeusPredefine.Zs_AnimationAid aid){
        if (isUnavailable())
            return false;

        boolean ret = viewer.zsViewerApplyAnimation(prefabHandle, animationPath, blendWithOld, aid);
        logZeus("Call viewer apply animation complete! "
                + "animationPath = " + animationPath
                + ", mode = " + blendWithOld
                + ", ret = " + (ret ? "true" : "false"));

        return ret;
    }

    public boolean deleteAnimation(int prefabHandle){
        if (isUnavailable())
            return false;

        boolean ret = viewer.zsViewerDeleteAnimation(prefabHandle);
        logZeus("Call viewer delete animation complete! ret = " + (ret ? "true" : "false"));
        return ret;
    }

    /**
     * Uses the viewer's pause-to-origin call. It is skipped silently when the filter is
     * unavailable.
     */
    public void pauseAnimation(int prefabHandle){
        if (isUnavailable())
            return;

        viewer.zsViewerPauseAnimation2Origin(prefabHandle);
        logZeus("Call viewer pause animation complete!");
    }

    public void continueAnimation(int prefabHandle){
        if (isUnavailable())
            return;

        viewer.zsViewerContinueAnimation(prefabHandle);
        logZeus("Call viewer continue animation complete!");
    }

    /**
     * Forwards the size to the viewer without the availability check the other methods make.
     */
    public void setMaxTextSize(int size){
        viewer.zsSetMaxTextSize(size);
    }

    /**
     * Copies only base-class state, because this class declares no fields of its own apart from
     * TAG.
     */
    private XavZeusFxText(XavZeusFxText src) {
        super(src);
    }

    private native String nativeGetZeusFilterName();
    private static native long nativeNewInternalObject();
}
