package com.zeus.zeusengine;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a view of the Zeus effects engine (native renderer). It draws nothing; it keeps the
 * resources loaded into it with their time ranges, so that a filter's questions about them are
 * answered from what it was given.
 */
public class ZeusViewer {
    private static final class Resource {
        float start;
        float last;

        Resource(float start, float last) {
            this.start = start;
            this.last = last;
        }
    }

    private final Map<Integer, Resource> resources = new HashMap<>();
    private int nextHandle = 1;

    public void zsCreateViewer(int width, int height) {
    }

    public ZeusViewer zsCopyViewer() {
        ZeusViewer copy = new ZeusViewer();
        for (Map.Entry<Integer, Resource> e : resources.entrySet()) {
            copy.resources.put(e.getKey(), new Resource(e.getValue().start, e.getValue().last));
        }
        copy.nextHandle = nextHandle;
        return copy;
    }

    public void zsDeleteViewer() {
        resources.clear();
    }

    /**
     * A resource is active from its start time for its length; a length of 0 or less lasts to the
     * end.
     */
    public boolean zsViewerHasActivePrefab(float timeSeconds) {
        for (Resource r : resources.values()) {
            if (timeSeconds >= r.start && (r.last <= 0 || timeSeconds < r.start + r.last)) {
                return true;
            }
        }
        return false;
    }

    public int zsViewerLoadResource(String path, float startSeconds, float lastSeconds, boolean autoRemove, boolean isSound) {
        int handle = nextHandle++;
        resources.put(handle, new Resource(startSeconds, lastSeconds));
        return handle;
    }

    public void zsViewerRemoveResource(int handle) {
        resources.remove(handle);
    }

    public void zsViewerSetResourceStartTime(int handle, float startSeconds) {
        Resource r = resources.get(handle);
        if (r != null) {
            r.start = startSeconds;
        }
    }

    public void zsViewerSetResourceLastTime(int handle, float lastSeconds) {
        Resource r = resources.get(handle);
        if (r != null) {
            r.last = lastSeconds;
        }
    }

    public boolean zsViewerSetPrefabProperties(int prefabHandle, String key, String value, boolean isJson) {
        return resources.containsKey(prefabHandle);
    }
}
