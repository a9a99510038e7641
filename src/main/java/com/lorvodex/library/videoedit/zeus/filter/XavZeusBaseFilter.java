/*
 * Base for Zeus-backed filters. It owns a ZeusViewer and an optional native handle, and its
 * wrappers check isUnavailable (plugin active, handle set, viewer present) before each viewer
 * call, returning a failure value otherwise. Subclasses obtain the native handle, pass it to
 * setInternalObject, and override render and getFilterName. The public lock serializes release,
 * the prefab and resource calls, and subclass render. Copies get the viewer from zsCopyViewer and
 * a clone of properties, but no native handle.
 */
package com.lorvodex.library.videoedit.zeus.filter;

import android.util.Log;

import com.lorvodex.library.videoedit.zeus.XavZeusPlugin;
import com.zeus.zeusengine.ZeusViewer;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import lib.video.plugin.zeus.util.common.AppProtos;

public class XavZeusBaseFilter {
    private static final String logTag = "XavZeusBaseFilter";
    /**
     * Shared with subclasses, whose render methods lock it around their viewer calls.
     */
    public Lock lock = new ReentrantLock();
    /**
     * Native handle, where 0 means none. The copy constructor leaves it at 0.
     */
    public long internalObject = 0;
    /**
     * HashMap.clone is shallow, so a copy shares mutable values with the original.
     */
    public HashMap<String, Object> properties = new HashMap();
    public ZeusViewer viewer = null;

    private native void nativeDestroy(long internalObject);

    private native void nativeLogZeus(String text);

    private native void nativeSetAndroidFilter(long internalObject, XavZeusBaseFilter filter);

    /**
     * Creates a viewer with zero size; subclass render resizes it to each frame's texture size.
     */
    public XavZeusBaseFilter() {
        this.viewer = new ZeusViewer();
        this.viewer.zsCreateViewer(0, 0);
    }

    /**
     * If other has no viewer, or the copy comes back null, this.viewer stays null and
     * isUnavailable will report the filter unusable.
     */
    public XavZeusBaseFilter(XavZeusBaseFilter other) {
        if (other.viewer == null) {
            Log.e(logTag, "XavZeusBaseFilter: other viewer is null");
        } else {
            this.viewer = other.viewer.zsCopyViewer();
        }
        if (this.viewer == null) {
            Log.e(logTag, "XavZeusBaseFilter: copy viewer is null");
        }
        this.properties = (HashMap) other.cloneProperties();
    }

    public void logZeus(String text) {
        if (text.isEmpty()) {
            text = "";
        }
        nativeLogZeus(text);
    }

    /**
     * Returns Object, so callers must cast. A failed clone falls back to an empty map instead of
     * throwing.
     */
    public Object cloneProperties() {
        try {
            return this.properties.clone();
        } catch (Exception e) {
            return new HashMap();
        }
    }

    /**
     * Any exception from the map is caught and dropped, so callers get no signal that a put
     * failed.
     */
    public void setProperty(String key, Object object) {
        try {
            this.properties.put(key, object);
        } catch (Exception e) {
        }
    }

    public Object getProperty(String key) {
        try {
            return this.properties.get(key);
        } catch (Exception e) {
            return null;
        }
    }

    public void removeProperty(String key) {
        try {
            this.properties.remove(key);
        } catch (Exception e) {
        }
    }

    @Override
    public XavZeusBaseFilter clone() {
        return new XavZeusBaseFilter(this);
    }

    public String getFilterName() {
        return "";
    }

    /**
     * Deletes the viewer first and then the native handle, both under the lock, so no locked
     * viewer call runs between the two steps. A second call finds both cleared and only unlocks.
     */
    public void release() {
        this.lock.lock();
        if (this.viewer != null) {
            this.viewer.zsDeleteViewer();
            this.viewer = null;
            logZeus("Call viewer delete complete!");
        }
        if (isInternalObjectNull()) {
            this.lock.unlock();
            return;
        }
        nativeDestroy(this.internalObject);
        this.internalObject = 0;
        this.lock.unlock();
    }

    public long getInternalObject() {
        return this.internalObject;
    }

    /**
     * Only a nonzero handle is registered with native through nativeSetAndroidFilter. Passing 0
     * just overwrites the field, without calling nativeDestroy on the old handle.
     */
    public void setInternalObject(long _internalObject) {
        this.internalObject = _internalObject;
        if (!isInternalObjectNull()) {
            nativeSetAndroidFilter(this.internalObject, this);
        }
    }

    public boolean isInternalObjectNull() {
        return this.internalObject == 0;
    }

    public ZeusViewer getViewer() {
        return this.viewer;
    }

    /**
     * Checks in a fixed order and logs only the first failing reason: plugin inactive, then
     * missing handle, then missing viewer.
     */
    public boolean isUnavailable() {
        if (!XavZeusPlugin.isActive()) {
            logZeus("Zeus is not active!");
            return true;
        } else if (isInternalObjectNull()) {
            logZeus("Internal object is null!");
            return true;
        } else if (this.viewer != null) {
            return false;
        } else {
            logZeus("viewer is null!");
            return true;
        }
    }

    public boolean hasActivePrefab(long ts) {
        this.lock.lock();
        if (isUnavailable()) {
            this.lock.unlock();
            return false;
        }
        // The timestamp is converted to seconds by AppProtos and narrowed to float before the
        // viewer is queried.
        float timeSeconds = (float) AppProtos.timestampToSeconds(ts);
        boolean has = this.viewer.zsViewerHasActivePrefab(timeSeconds);
        logZeus("Call viewer has active prefab! " + (has ? "true" : "false") + " ts:" + timeSeconds);
        this.lock.unlock();
        return has;
    }

    /**
     * Like render, this and the following resource calls hold lock around the viewer call.
     */
    public void setResourceStartTime(int handle, long startTimeMilliSeconds) {
        this.lock.lock();
        if (!isUnavailable()) {
            float startTimeSeconds = (float) AppProtos.millisToSeconds(startTimeMilliSeconds);
            this.viewer.zsViewerSetResourceStartTime(handle, startTimeSeconds);
            logZeus("Call viewer set resource complete! startTime = " + startTimeSeconds);
        }
        this.lock.unlock();
    }

    public void setResourceLastTime(int handle, long durationMilliSeconds) {
        this.lock.lock();
        if (!isUnavailable()) {
            float durationSeconds = (float) AppProtos.millisToSeconds(durationMilliSeconds);
            this.viewer.zsViewerSetResourceLastTime(handle, durationSeconds);
            logZeus("Call viewer set resource complete! lastTime = " + durationSeconds);
        }
        this.lock.unlock();
    }

    /**
     * Returns false both when the filter is unavailable and when the viewer rejects the property.
     * The lock is released before logging.
     */
    public boolean setPrefabProperty(int prefabHandle, String key, String value, boolean reset) {
        this.lock.lock();
        if (isUnavailable()) {
            this.lock.unlock();
            return false;
        }
        boolean setProperty = this.viewer.zsViewerSetPrefabProperties(prefabHandle, key, value, reset);
        this.lock.unlock();
        logZeus("Call viewer set property complete! prefabHandle = " + prefabHandle + ", propertyKey = " + key + ", propertyValue = " + value + ", isJsonValue = " + reset + ", return = " + setProperty);
        return setProperty;
    }

    /**
     * An empty path returns -1 before the lock is even taken. -1 is also returned when the filter
     * is unavailable; otherwise the viewer's handle is returned as it is. A null path throws on
     * isEmpty.
     */
    public int loadResource(String resourcePath, long startTimeMilliSeconds, long durationMilliSeconds, boolean autoRemove, boolean isSound) {
        if (resourcePath.isEmpty()) {
            return -1;
        }
        this.lock.lock();
        if (isUnavailable()) {
            this.lock.unlock();
            return -1;
        }
        float startTimeSeconds = (float) AppProtos.millisToSeconds(startTimeMilliSeconds);
        float durationSeconds = (float) AppProtos.millisToSeconds(durationMilliSeconds);
        logZeus("Call viewer load resource complete! filepath = " + resourcePath + ", startTime = " + startTimeSeconds + ", lastTime = " + durationSeconds);
        int resHandle = this.viewer.zsViewerLoadResource(resourcePath, startTimeSeconds, durationSeconds, autoRemove, isSound);
        this.lock.unlock();
        return resHandle;
    }

    /**
     * Returns true whenever the filter is available, because the viewer's remove call gives no
     * result back here.
     */
    public boolean removeResource(int resHandle) {
        this.lock.lock();
        if (isUnavailable()) {
            this.lock.unlock();
            return false;
        }
        this.viewer.zsViewerRemoveResource(resHandle);
        this.lock.unlock();
        logZeus("Call viewer remove resource complete!");
        return true;
    }

    /**
     * The base render draws nothing and returns false; subclasses override it to feed the texture
     * to the viewer.
     */
    public boolean render(int texId, int width, int height, int texType, boolean flipped, long ts, int rotateDegrees, int flipX, int flipY) {
        return false;
    }
}
