/*
 * Zeus-backed filter whose render feeds one texture to the viewer and renders it at the frame
 * time. It can only be built through create or clone. render holds the base lock for the whole
 * sequence: availability check, texture type mapping, viewer resize, texture input and render.
 */
package com.lorvodex.library.videoedit.zeus.filter;

import com.lorvodex.library.videoedit.XavAres;
import com.lorvodex.library.videoedit.plugin.Xav3rdPartyPlugin;

import lib.video.plugin.zeus.util.common.AppProtos;

public class XavZeusFxCommonFilter extends XavZeusBaseFilter {
    private static final String logTag2 = "XavZeusFxCommonFilter";

    private static native long nativeNewInternalObject();

    private native String nativeGetZeusFilterName();

    private XavZeusFxCommonFilter() {
    }

    /**
     * Returns null when XavAres or the Zeus plugin is not ready. It still returns a filter when
     * nativeNewInternalObject gives 0 or less; that filter has no handle, so isUnavailable makes
     * every later call fail.
     */
    public static XavZeusFxCommonFilter create() {
        if (!XavAres.isInitialized()) {
            return null;
        }
        if (!Xav3rdPartyPlugin.Companion.isZeusPluginEnabled()) {
            return null;
        }
        XavZeusFxCommonFilter fxFilter = new XavZeusFxCommonFilter();
        long baseFilter = nativeNewInternalObject();
        if (baseFilter > 0) {
            fxFilter.setInternalObject(baseFilter);
        }
        return fxFilter;
    }

    /**
     * The base copy constructor copies the viewer and properties, but the clone gets no native
     * handle, so it stays unavailable until setInternalObject is called.
     */
    private XavZeusFxCommonFilter(XavZeusFxCommonFilter another) {
        super(another);
    }

    @Override
    public XavZeusBaseFilter clone() {
        return new XavZeusFxCommonFilter(this);
    }

    @Override
    public String getFilterName() {
        if (isInternalObjectNull()) {
            return "";
        }
        return nativeGetZeusFilterName();
    }

    @Override
    public boolean render(int texId, int width, int height, int texType, boolean isFront, long ts, int rotateDegrees, int flipX, int flipY) {
        this.lock.lock();
        if (isUnavailable()) {
            this.lock.unlock();
            return false;
        }
        // A negative result means texType has no Zeus equivalent, so render stops before touching
        // the viewer.
        int inputTextureType = AppProtos.toZeusTextureType(texType);
        if (inputTextureType < 0) {
            this.lock.unlock();
            return false;
        }
        double timeSeconds = AppProtos.timestampToSeconds(ts);
        logZeus("Common filter render start");
        this.viewer.zsResizeViewer(width, height);
        // isFront is passed negated into the viewer's texture call.
        this.viewer.zsViewerOnTexture(texId, width, height, 0, inputTextureType, rotateDegrees, flipX, flipY, !isFront, null);
        this.viewer.zsViewerRender(timeSeconds, true);
        logZeus("Common filter render end");
        this.lock.unlock();
        return true;
    }
}
