/*
 * Applies filters and JSON effects to a native timeline object whose handle is the inherited
 * m_internalObject, passed as the timeline handle to each native call. Each public method first
 * checks invalidObject() and, if it reports true, returns false, -1 or null without calling native
 * code. Filters are created by name through XavEditFilter.create and then added or swapped in at
 * an index. A filter that the native side refuses is destroyed, so no unattached filter is left
 * behind. JSON effects are addressed by an integer index. Clear, count, remove and get-by-index
 * take a for_recording flag that is passed straight to native code.
 */
package com.lorvodex.library.videoedit;

import android.util.Log;

import com.lorvodex.library.videoedit.internal.XavObject;

/**
 * @brief 提供滤镜操作类.
 */
public class XavFilterOperations extends XavObject {
    private native boolean nativeAddFilter(long timeline_handle, XavEditFilter editFilter);
    private native boolean nativeClearFilters(long timeline_handle, boolean for_recording);
    private native int nativeGetFilterCount(long timeline_handle, boolean for_recording);
    private native boolean nativeRemoveFilter(long timeline_handle, boolean for_recording, int filter_index);
    private native int nativeGetIndexByFilter(long timeline_handle, XavEditFilter editFilter);
    private native XavEditFilter nativeGetFilterByIndex(long timeline_handle, boolean for_recording, int filter_index);
    private native boolean nativeModifyFilter(long timeline_handle, int filter_index, XavEditFilter editFilter);
    private native int nativeAddJsonEffect(long timeline_handle, String file_path);
    public native boolean nativeClearJsonEffects(long timeline_handle);
    public native int nativeGetJsonEffectCount(long timeline_handle);
    private native boolean nativeModifyJsonEffect(long timeline_handle, int index, float value);
    public native boolean nativeModifyJsonEffects(long timeline_handle, float value);
    private native boolean nativeRemoveJsonEffect(long timeline_handle, int index);
    
    /**
     * The filter is checked before the object state, so a null from XavEditFilter.create is
     * rejected even on an invalid object. Both cases return false without reaching
     * nativeAddFilter.
     */
    private boolean addFilterChecked(XavEditFilter filter) {
        if (filter == null) {
            return false;
        }
        if (invalidObject()) {
            return false;
        }

        return nativeAddFilter(m_internalObject, filter);
    }

    private boolean modifyFilter(int index, XavEditFilter filter) {
        if (invalidObject()) {
            return false;
        }
        if (filter == null) {
            return false;
        }

        return nativeModifyFilter(m_internalObject, index, filter);
    }

    public XavFilterOperations() {
    }

    /**
     * Returns the added filter, or null when creation or adding fails. On failure it logs the name
     * and destroys the created filter, if one exists, because the caller never receives it.
     */
    public XavEditFilter addFilter(String name) {
        XavEditFilter filter = XavEditFilter.create(name);
        if (!addFilterChecked(filter)) {
            android.util.Log.e("Filter" , "Add filter '" + name + "' is failed!");
            if (filter != null) {
                filter.destroy();
            }
            return null;
        }
        return filter;
    }

    /**
     * An empty path returns null before any filter is created. The lookup path is set on the
     * filter before it is added, so the native side receives it already configured.
     */
    public XavEditFilter addLut3dFilter(String lookupResPath) {
        if (lookupResPath.isEmpty()) {
            return null;
        }

        XavEditFilter filter = XavEditFilter.create("fx_v_lut_3d");
        if (filter != null) {
            filter.setParamStringValue("lookup_res_path", lookupResPath, true);
        }
        if (!addFilterChecked(filter)) {
            android.util.Log.e("Filter" , "Add filter 'lut 3d' is failed!");
            if (filter != null) {
                filter.destroy();
            }
            return null;
        }

        return filter;
    }

    public boolean clearFilters(boolean for_recording) {
        if (invalidObject()) {
            return false;
        }

        return nativeClearFilters(m_internalObject, for_recording);
    }

    /**
     * Returns -1 for an invalid object, so callers can tell that apart from a real count of zero.
     */
    public int getFilterCount(boolean for_recording) {
        if (invalidObject()) {
            return -1;
        }

        return nativeGetFilterCount(m_internalObject, for_recording);
    }

    public boolean removeFilter(boolean for_recording, int filter_index) {
        if (invalidObject()) {
            return false;
        }

        return nativeRemoveFilter(m_internalObject, for_recording, filter_index);
    }

    public int getIndexByFilter(XavEditFilter filter) {
        if (invalidObject()) {
            return -1;
        }

        return nativeGetIndexByFilter(m_internalObject, filter);
    }

    public XavEditFilter getFilterByIndex(boolean forRecording, int index) {
        if (invalidObject()) {
            return null;
        }

        return nativeGetFilterByIndex(m_internalObject, forRecording, index);
    }

    /**
     * Object validity and an empty name are checked before anything is created, so those cases
     * allocate nothing and never reach nativeModifyFilter.
     */
    public XavEditFilter replaceFilter(int index, String name) {
        if (invalidObject()) {
            return null;
        }

        if (name.isEmpty()) {
            return null;
        }

        XavEditFilter filter = XavEditFilter.create(name);
        // On failure the filter is destroyed and null is returned.
        if (!modifyFilter(index, filter)) {
            android.util.Log.e("Filter" , "Modify filter '" + name + "' is failed!");
            if (filter != null) {
                filter.destroy();
            }
            return null;
        }
        return filter;
    }

    /**
     * Returns -1 for an invalid object or an empty path, and otherwise the native result
     * unchanged.
     */
    public int addJsonEffect(String filePath) {
        if (invalidObject()) {
            return -1;
        }

        if (filePath.isEmpty()) {
            return -1;
        }

        return nativeAddJsonEffect(m_internalObject, filePath);
    }

    public boolean clearJsonEffects() {
        if (invalidObject()) {
            return false;
        }

        return nativeClearJsonEffects(m_internalObject);
    }

    public int getJsonEffectCount() {
        if (invalidObject()) {
            return -1;
        }

        return nativeGetJsonEffectCount(m_internalObject);
    }

    /**
     * Only negative indexes are rejected here. Any other index goes to nativeModifyJsonEffect
     * unchecked.
     */
    public boolean modifyJsonEffect(int index, float weight) {
        if (invalidObject()) {
            return false;
        }

        if (index < 0) {
            return false;
        }

        return nativeModifyJsonEffect(m_internalObject, index, weight);
    }

    /**
     * One weight is applied through a single native call, with no per-index checks on this side.
     */
    public boolean modifyJsonEffects(float weight) {
        if (invalidObject()) {
            return false;
        }

        return nativeModifyJsonEffects(m_internalObject, weight);
    }

    public boolean removeJsonEffect(int index) {
        if (invalidObject()) {
            return false;
        }

        if (index < 0) {
            return false;
        }

        return nativeRemoveJsonEffect(m_internalObject, index);
    }
}
