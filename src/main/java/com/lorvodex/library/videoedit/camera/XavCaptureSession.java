/*
 * Wraps a native capture session whose handle is m_internalObject, inherited from XavObject. It
 * manages two lists: edit filters addressed by index, and Zeus filters passed by their own native
 * handle. Sessions come only from create(), because the constructor is private and native code
 * builds the object. The ByName and LUT methods make a XavEditFilter with XavEditFilter.create,
 * hand it to a private native operation, and destroy it if that operation reports failure. Most
 * methods first check invalidObject() and return false, null, -1 or 0.
 */
package com.lorvodex.library.videoedit.camera;

import android.util.Log;

import com.lorvodex.library.videoedit.XavAres;
import com.lorvodex.library.videoedit.XavEditFilter;
import com.lorvodex.library.videoedit.internal.XavObject;
import com.lorvodex.library.videoedit.zeus.filter.XavZeusBaseFilter;

public class XavCaptureSession extends XavObject {

    private XavCaptureSession() {
    }

    public static XavCaptureSession create() {
        return nativeCreateCaptureSession();
    }


    public void release() {
        nativeDestroy(m_internalObject);
    }

    /**
     * Shared by addFilterByName and addLut3dFilter; a null filter or an invalid session returns
     * false before native code is reached.
     */
    private boolean addFilter(XavEditFilter filter) {
        if (filter == null) {
            return false;
        }

        if (invalidObject()) {
            return false;
        }

        return nativeAddFilter(m_internalObject, filter);
    }

    /**
     * Returns null when the session is invalid, when create gives no filter for the name, or when
     * the native add fails; in the last case the new filter is destroyed first.
     */
    public XavEditFilter addFilterByName(String name) {
        if (invalidObject()) {
            return null;
        }

        XavEditFilter filter = XavEditFilter.create(name);
        if (filter == null) {
            return null;
        }

        if (!addFilter(filter)) {
            Log.e(XavAres.TAG, "Add filter '" + name + "' is failed!");
            filter.destroy();
            return null;
        }

        return filter;
    }

    /**
     * filterResPath must be non-null, and an empty path returns null before any filter is made.
     * The path is stored as the lookup_res_path string parameter of an fx_v_lut_3d filter before
     * the add.
     */
    public XavEditFilter addLut3dFilter(String filterResPath) {
        if (filterResPath.isEmpty()) {
            return null;
        }

        XavEditFilter filter = XavEditFilter.create("fx_v_lut_3d");
        if (filter == null) {
            return null;
        }

        filter.setParamStringValue("lookup_res_path", filterResPath, true);
        if (!addFilter(filter)) {
            Log.e(XavAres.TAG, "Add lut 3d filter is failed! res path: " + filterResPath);
            filter.destroy();
            return null;
        }

        return filter;
    }

    public boolean setRecordEndOfFilterIndex(int index) {
        if (invalidObject())
            return false;

        return nativeSetRecordEndOfFilterIndex(m_internalObject, index);
    }

    /**
     * Passes the index and filter to nativeModifyFilter; the index is not range-checked here.
     */
    private boolean modifyFilter(int index, XavEditFilter filter) {
        if (filter == null) {
            return false;
        }

        if (invalidObject()) {
            return false;
        }

        return nativeModifyFilter(m_internalObject, index, filter);
    }

    /**
     * Follows the same create, call and destroy-on-failure steps as addFilterByName, aimed at an
     * existing index.
     */
    public XavEditFilter modifyFilterByName(int index, String name) {
        if (invalidObject()) {
            return null;
        }

        XavEditFilter filter = XavEditFilter.create(name);
        if (filter == null) {
            return null;
        }

        if (!modifyFilter(index, filter)) {
            Log.e(XavAres.TAG, "Modify filter '" + name + "' is failed!");
            filter.destroy();
            return null;
        }

        return filter;
    }

    /**
     * Hands the index, the direction flag isUp and the new filter to native code; switchFilterEnd
     * later receives only the flag.
     */
    private boolean switchFilterBegin(int index, boolean isUp, XavEditFilter filter) {
        if (invalidObject()) {
            return false;
        }

        if (filter == null) {
            return false;
        }

        return nativeSwitchFilterBegin(m_internalObject, index, isUp, filter);
    }

    public XavEditFilter switchFilterBeginByName(int index, boolean isUp, String name) {
        if (invalidObject()) {
            return null;
        }

        XavEditFilter filter = XavEditFilter.create(name);
        if (filter == null) {
            return null;
        }

        if (!switchFilterBegin(index, isUp, filter)) {
            Log.e(XavAres.TAG, "Call switchFilterBegin method is failed!");
            filter.destroy();
            return null;
        }

        return filter;
    }

    /**
     * Unlike switchFilterBeginByName, it returns only success, not the filter, and checks neither
     * the session nor the path before creating the filter.
     */
    public boolean switchLut3dFilterBegin(int index, boolean isUp, String filterResPath) {
        XavEditFilter filter;

        filter = XavEditFilter.create("fx_v_lut_3d");
        if (filter != null) {
            filter.setParamStringValue("lookup_res_path", filterResPath, true);
        }

        // When create returns null, switchFilterBegin returns false and there is no filter to
        // destroy.
        if (!switchFilterBegin(index, isUp, filter)) {
            Log.e(XavAres.TAG, "Call switchFilterBegin method is failed!");
            if (filter != null) {
                filter.destroy();
            }
            return false;
        }

        return true;
    }

    public boolean switchFilterEnd(boolean isUp) {
        if (invalidObject())
            return false;

        return nativeSwitchFilterEnd(m_internalObject, isUp);
    }

    public boolean removeFilter(int index) {
        if (invalidObject())
            return false;

        return nativeRemoveFilter(m_internalObject, index);
    }

    /**
     * An invalid session yields -1 here, while getZeusFiltersCount yields 0 in the same case, so
     * callers must check for different sentinels.
     */
    public int getFilterCount() {
        if (invalidObject())
            return -1;

        return nativeGetFilterCount(m_internalObject);
    }

    public XavEditFilter getCameraFilter(int index) {
        if (invalidObject())
            return null;

        return nativeGetCameraFilter(m_internalObject, index);
    }

    public void updateSlideProgress(float progress) {
        if (invalidObject()) {
            return;
        }

        nativeUpdateSlideProgress(m_internalObject, progress);
    }

    /**
     * Zeus filters reach native code as their own native handle, so a filter whose handle is null
     * is rejected just like a null filter.
     */
    public boolean addZeusFilter(XavZeusBaseFilter zeusFilter) {
        if (invalidObject())
            return false;

        if (zeusFilter == null || zeusFilter.isInternalObjectNull())
            return false;

        return nativeAddZeusFilter(m_internalObject, zeusFilter.getInternalObject());
    }

    public void removeZeusFilter(XavZeusBaseFilter zeusFilter) {
        if (invalidObject())
            return;

        if (zeusFilter == null || zeusFilter.isInternalObjectNull())
            return;

        nativeRemoveZeusFilter(m_internalObject, zeusFilter.getInternalObject());
    }

    public void clearZeusFilters() {
        if (invalidObject())
            return;

        nativeClearZeusFilters(m_internalObject);
    }

    public int getZeusFiltersCount() {
        if (invalidObject())
            return 0;

        return nativeGetZeusFiltersCount(m_internalObject);
    }

    /**
     * Returns -1 for an invalid session or an unusable filter; any other result comes from the
     * native lookup.
     */
    public int getZeusFilterIndex(XavZeusBaseFilter zeusFilter) {
        if (invalidObject())
            return -1;

        if (zeusFilter == null || zeusFilter.isInternalObjectNull())
            return -1;

        return nativeGetZeusFilterIndex(m_internalObject, zeusFilter.getInternalObject());
    }

    /**
     * The returned filter object is built by native code; the result is null when the session is
     * invalid.
     */
    public XavZeusBaseFilter getZeusFilter(int index) {
        if (invalidObject())
            return null;

        return nativeGetZeusFilter(m_internalObject, index);
    }

    /**
     * Static because native code builds the Java session object, which is the only way to get one
     * given the private constructor.
     */
    private static native XavCaptureSession nativeCreateCaptureSession();

    private native void nativeDestroy(long internalObject);

    private native boolean nativeAddFilter(long internalObject, XavEditFilter filter);

    private native boolean nativeModifyFilter(long internalObject, int index, XavEditFilter filter);

    private native boolean nativeSwitchFilterBegin(long internalObject, int index, boolean isUp, XavEditFilter filter);

    private native boolean nativeSwitchFilterEnd(long internalObject, boolean isUp);

    private native boolean nativeRemoveFilter(long internalObject, int index);

    private native int nativeGetFilterCount(long internalObject);

    private native XavEditFilter nativeGetCameraFilter(long internalObject, int index);

    private native void nativeUpdateSlideProgress(long internalObject, float progress);

    private native boolean nativeSetRecordEndOfFilterIndex(long internalObject, int index);

    private native boolean nativeAddZeusFilter(long internalObject, long filter);

    private native void nativeRemoveZeusFilter(long internalObject, long filter);

    private native void nativeClearZeusFilters(long internalObject);

    private native XavZeusBaseFilter nativeGetZeusFilter(long internalObject, int index);

    private native int nativeGetZeusFiltersCount(long internalObject);

    private native int nativeGetZeusFilterIndex(long internalObject, long filter);
}
