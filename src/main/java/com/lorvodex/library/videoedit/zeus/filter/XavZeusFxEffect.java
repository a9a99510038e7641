/*
 * Zeus-backed filter that renders a texture the same way as the common filter. It also uses a
 * ZeusCommonEffects helper to build an effect handle and attach beauty and face-shaper filters to
 * it. create checks XavAres and the plugin before constructing. The intensity and add methods take
 * a prefab handle such as the one createEmptyEffectHandle returns.
 */
package com.lorvodex.library.videoedit.zeus.filter;

import com.lorvodex.library.videoedit.XavAres;
import com.lorvodex.library.videoedit.plugin.Xav3rdPartyPlugin;
import com.zeus.zeusengine.ZeusCommonEffects;
import com.zeus.zeusengine.ZeusPredefine;

import lib.video.plugin.zeus.util.common.AppProtos;

public class XavZeusFxEffect extends XavZeusBaseFilter {
    private static final String logTag3 = "XavZeusFxEffect";
    /**
     * Each instance, clones included, creates its own helper, so helpers are never shared.
     */
    private ZeusCommonEffects commonEffects = null;

    private static native long nativeNewInternalObject();

    private native String nativeGetZeusFilterName();

    private XavZeusFxEffect() {
        this.commonEffects = new ZeusCommonEffects();
    }

    private XavZeusFxEffect(XavZeusFxEffect another) {
        super(another);
        this.commonEffects = new ZeusCommonEffects();
    }

    /**
     * Same rules as the common filter's create: null when a precondition fails, and a filter
     * without a handle when the native handle is 0 or less.
     */
    public static XavZeusFxEffect create() {
        if (!XavAres.isInitialized()) {
            return null;
        }
        if (!Xav3rdPartyPlugin.Companion.isZeusPluginEnabled()) {
            return null;
        }
        XavZeusFxEffect fxFilter = new XavZeusFxEffect();
        long internalObject = nativeNewInternalObject();
        if (internalObject > 0) {
            fxFilter.setInternalObject(internalObject);
        }
        return fxFilter;
    }

    @Override
    public XavZeusBaseFilter clone() {
        return new XavZeusFxEffect(this);
    }

    @Override
    public String getFilterName() {
        return isInternalObjectNull() ? "" : nativeGetZeusFilterName();
    }

    @Override
    public boolean render(int texId, int width, int height, int texType, boolean isFront, long ts, int rotateDegrees, int flipX, int flipY) {
        this.lock.lock();
        if (isUnavailable()) {
            this.lock.unlock();
            return false;
        }
        // A negative mapped texture type ends render with false before any viewer call.
        int inputTextureType = AppProtos.toZeusTextureType(texType);
        if (inputTextureType < 0) {
            this.lock.unlock();
            return false;
        }
        double timeSeconds = AppProtos.timestampToSeconds(ts);
        logZeus("effect filter render start");
        this.viewer.zsResizeViewer(width, height);
        this.viewer.zsViewerOnTexture(texId, width, height, 0, inputTextureType, rotateDegrees, flipX, flipY, !isFront, null);
        this.viewer.zsViewerRender(timeSeconds, true);
        logZeus("effect filter render end");
        this.lock.unlock();
        return true;
    }

    /**
     * Unlike render, this method and the effect methods below take no lock. They only check
     * isUnavailable and return null or false when it fails.
     */
    public ZeusPredefine.Zs_prefabHandle createEmptyEffectHandle() {
        if (isUnavailable()) {
            return null;
        }
        ZeusPredefine.Zs_prefabHandle effectHandle = this.commonEffects.ZsViewerCreateEmptyEffectHandle(this.viewer);
        logZeus("Call viewer create empty effect handle complete!");
        return effectHandle;
    }

    /**
     * The handle, type and intensity are forwarded unchecked. A true return means the helper was
     * called, not that the effect changed, since no result from the helper is used.
     */
    public boolean setBeautyIntensity(ZeusPredefine.Zs_prefabHandle effectHandle, int beautyType, float intensity) {
        if (isUnavailable()) {
            return false;
        }
        this.commonEffects.ZsSetBeautyIntensity(effectHandle, beautyType, intensity);
        logZeus("Call SetBeautyIntensity complete! faceBeautyType = " + beautyType + ", intensity = " + intensity);
        return true;
    }

    /**
     * resPath is forwarded to the helper without any check.
     */
    public boolean addBeautyFilter(ZeusPredefine.Zs_prefabHandle effectHandle, String resPath) {
        if (isUnavailable()) {
            return false;
        }
        this.commonEffects.ZsAddInternalBeautyFilter(effectHandle, resPath);
        logZeus("Call AddInternalBeautyFilter complete! path = " + resPath);
        return true;
    }

    public boolean addFaceShaperFilter(ZeusPredefine.Zs_prefabHandle effectHandle) {
        if (isUnavailable()) {
            return false;
        }
        this.commonEffects.ZsAddInternalFaceShaperFilter(effectHandle);
        logZeus("Call AddInternalFaceShaperFilter complete!");
        return true;
    }

    public boolean addBeautyAndFaceShaperFilter(ZeusPredefine.Zs_prefabHandle effectHandle, String resPath) {
        if (isUnavailable()) {
            return false;
        }
        this.commonEffects.ZsAddInternalBeautyAndFaceShaperFilter(effectHandle, resPath);
        logZeus("Call AddInternalBeautyAndFaceShaperFilter complete! path = " + resPath);
        return true;
    }
}
