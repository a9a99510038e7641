/*
 * Java-side handle for a native object: m_internalObject holds its native handle, and 0 means none
 * is set. User data calls go to native code keyed by that handle and become no-ops, null or false
 * when it is 0. Attachments live only in a Java map and work even without a handle.
 */
package com.lorvodex.library.videoedit.internal;

import android.util.Log;

import java.io.Serializable;
import java.util.HashMap;

public class XavObject implements Serializable {
    public long m_internalObject = 0;

    private HashMap<String, Object> m_attachmentMap = new HashMap<>();

    private static final long serialVersionUID = -1512691031065283560L;

    public XavObject() {
    }

    public void setInternalObject(long internalObject) {
        m_internalObject = internalObject;
    }

    public long getInternalObject() {
        return m_internalObject;
    }

    /**
     * Every native-backed method checks this first, so native code never receives a handle of 0.
     */
    public boolean invalidObject() {
        return (m_internalObject == 0);
    }

    public void setUserData(String key, String data) {
        if (invalidObject()) {
            return;
        }
        nativeSetUserData(m_internalObject, key, data);
    }
    public String getUserData(String key) {
        if (invalidObject()) {
            return null;
        }
        return nativeGetUserData(m_internalObject, key);
    }
    /**
     * A false result can come from a 0 handle as well as from the native call.
     */
    public boolean removeUserData(String key) {
        if (invalidObject()) {
            return false;
        }
        return nativeRemoveUserData(m_internalObject, key);
    }
    public void clearUserData() {
        if (invalidObject()) {
            return;
        }
        nativeClearUserData(m_internalObject);
    }

    /**
     * A repeated key replaces the earlier value, and any exception is swallowed silently.
     */
    public void setAttachment(String key, Object data) {
        try {
            m_attachmentMap.put(key, data);
        } catch (Exception ex) {
        }
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    public Object getAttachment(String key) {
        Object data = null;
        try {
            data = m_attachmentMap.get(key);
        } catch (Exception ex) {
        }
        return data;
    }

    public void removeAttachment(String key) {
        try {
            m_attachmentMap.remove(key);
        } catch (Exception ex) {
        }
    }

    public void printInfo() {
        if (invalidObject()) {
            Log.d("XavObject", "XavObject is invalid!");
            return;
        }
        nativePrintInfo(m_internalObject);
    }

    private native void nativeSetUserData(long internalObject, String key, String data);

    private native String nativeGetUserData(long internalObject, String key);

    private native boolean nativeRemoveUserData(long internalObject, String key);

    private native void nativeClearUserData(long internalObject);

    private static native void nativePrintInfo(long internalObject);
}
