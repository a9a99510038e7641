package app.calnerio;

import com.lorvodex.plt.DumpInfo;
import com.lorvodex.plt.CalneRioJni;

/**
 * Eagerly created singleton; every public call except isNativeReady checks CalneRioJni.available
 * first and returns an empty result when it is false.
 */
public class CalneRioHelper {
    private static CalneRioHelper instance;

    static {
        CalneRioHelper.instance = new CalneRioHelper();
    }

    public static CalneRioHelper getInstance() {
        return CalneRioHelper.instance;
    }

    /**
     * A null array or an unavailable native layer makes this a no-op.
     */
    public void loadNativeLibraries(final String[] libraryNames) {
        if (CalneRioJni.available && libraryNames != null) {
            try {
                // The first failing load stops the loop, so names after it are not loaded, yet all
                // names are still passed to bind.
                for (int length = libraryNames.length, i = 0; i < length; ++i) {
                    System.loadLibrary(libraryNames[i]);
                }
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
            // Bind even if some libraries failed to load
            CalneRioJni.getInstance().bind(libraryNames);
        }
    }

    public String[] getAllocationLeaks(final String s) {
        if (!CalneRioJni.available) {
            return null;
        }
        return CalneRioJni.getInstance().dumpAllocationLeaks(s);
    }

    /**
     * Returns a fresh empty DumpInfo rather than null when native support is unavailable.
     */
    public DumpInfo dumpInfo(final String s) {
        if (!CalneRioJni.available) {
            return new DumpInfo();
        }
        return CalneRioJni.getInstance().dump(s);
    }

    // Always returns null
    public String[] unusedAllocationDump(final String s) {
        if (!CalneRioJni.available) {
            return null;
        }
        return null;
    }

    /**
     * Unlike the other methods, this does not check availability before calling into
     * CalneRioJni.
     */
    public boolean isNativeReady() {
        return CalneRioJni.getInstance().isReady();
    }

    /**
     * Returns 0 when native support is unavailable.
     */
    public int refreshNative(final boolean b) {
        if (!CalneRioJni.available) {
            return 0;
        }
        return CalneRioJni.getInstance().refresh(b);
    }

    public void clearNative() {
        if (!CalneRioJni.available) {
            return;
        }
        CalneRioJni.getInstance().clear();
    }
}
