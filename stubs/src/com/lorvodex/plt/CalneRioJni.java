package com.lorvodex.plt;

/**
 * Stand-in for the native memory SDK's JNI entry (no registry serves the SDK, and its native
 * library is not in this build): it reports itself unavailable, so CalneRioHelper returns its
 * empty results, and it binds and dumps nothing.
 */
public final class CalneRioJni {
    public static final boolean available = false;

    private static final CalneRioJni instance = new CalneRioJni();

    public static CalneRioJni getInstance() {
        return instance;
    }

    public void bind(String[] libraryNames) {
    }

    public String[] dumpAllocationLeaks(String name) {
        return new String[0];
    }

    public DumpInfo dump(String name) {
        return new DumpInfo();
    }

    public boolean isReady() {
        return false;
    }

    public int refresh(boolean force) {
        return 0;
    }

    public void clear() {
    }
}
