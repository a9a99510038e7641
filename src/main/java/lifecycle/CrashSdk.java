/*
 * Sets up crash capture once, through static state. initWithConfig stores the package name, app
 * version and tombstone path, and configures SettingsManager. It then starts whichever Java,
 * legacy native and native handlers the Builder enables, and finishes with SettingsManager.apply.
 * The getters expose the stored values, which stay null until a call with a non-null context gets
 * past the checks. Builder is a mutable options holder whose setters return itself for chaining;
 * initWithConfig reads it and writes back the values it fills in.
 */
package lifecycle;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import xcrash.NativeHandler;

public final class CrashSdk {

    /**
     * Set on the first call before any other check, so every later call returns 0 at once; a first
     * call with a null context returns -1 and still blocks all later calls.
     */
    private static boolean initialized;
    private static String packageName;
    private static String appVersion;
    private static String tombstonePath;
    /**
     * Starts as a DefaultCrashCallback and is replaced only when the Builder supplies a non-null
     * callback.
     */
    private static CrashCallback callback = new DefaultCrashCallback();

    private CrashSdk() {
    }

    /**
     * Null before setup completes; "unknown" if the context reported an empty package name.
     */
    public static String getPackageName() {
        return packageName;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    /**
     * Holds the resolved path, including the default filled in when the Builder left it empty.
     */
    public static String getTombstonePath() {
        return tombstonePath;
    }

    /**
     * Returns the default callback until initWithConfig installs one from the Builder.
     */
    public static CrashCallback getCallback() {
        return callback;
    }

    /**
     * Runs setup with every Builder default.
     */
    public static int init(Context context) {
        return initWithConfig(context, null);
    }

    /**
     * Synchronized on the class, so two threads cannot both pass the initialized check. Returns
     * the native handler's result when that handler is started, 0 otherwise, and -1 only for a
     * null context on the first call.
     */
    public static synchronized int initWithConfig(Context context, Builder params) {
        if (initialized) {
            return 0;
        }
        initialized = true;
        if (context == null) {
            return -1;
        }
        // Uses the application context where available; the Application check further down depends
        // on which context ends up here.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }

        if (params == null) {
            params = new Builder();
        }

        if (params.callback != null) {
            callback = params.callback;
        }

        // The raw package name is kept for the process-name comparison below, while the stored
        // field falls back to "unknown" when it is empty.
        String appPackageName = appContext.getPackageName();
        packageName = appPackageName;
        if (TextUtils.isEmpty(packageName)) {
            packageName = "unknown";
        }
        // Missing values are written back into params, so the caller's Builder ends up holding the
        // resolved version and tombstone path.
        if (TextUtils.isEmpty(params.appVersion)) {
            params.appVersion = AppInfo.getAppVersion(appContext);
        }
        appVersion = params.appVersion;
        if (TextUtils.isEmpty(params.tombstonePath)) {
            // The default location is a tombstones folder inside the app's private files
            // directory.
            params.tombstonePath = appContext.getFilesDir() + "/tombstones";
        }
        tombstonePath = params.tombstonePath;

        int pid = android.os.Process.myPid();
        String processName = null;
        // The process name is looked up only when Java or legacy native capture is on; otherwise
        // it stays null.
        if (params.javaEnabled || params.legacyNativeEnabled) {
            processName = AppInfo.getProcessName(appContext, pid);
            if (params.legacyNativeEnabled) {
                // Legacy native capture stays on only in the process whose name equals the package
                // name; a secondary process whose name adds a suffix to the package name turns it
                // off.
                if (TextUtils.isEmpty(processName) || !processName.equals(appPackageName)) {
                    params.legacyNativeEnabled = false;
                }
            }
        }

        // Settings are configured before any handler starts, and apply runs only after all of them
        // have been set up.
        SettingsManager.getInstance().configure(params.tombstonePath, params.javaLogCount,
                params.nativeLogCount, params.legacyLogCount, params.dumpLimit,
                params.bufferSize, params.timeoutMs);

        // Lifecycle tracking needs an Application instance; any other context skips it without
        // error.
        if ((params.javaEnabled || params.nativeEnabled || params.legacyNativeEnabled)
                && appContext instanceof Application) {
            ActivityTracker.getInstance().registerLifecycle((Application) appContext);
        }

        if (params.javaEnabled) {
            JavaCrashHandler.getInstance().init(pid, processName, packageName, params.appVersion,
                    params.tombstonePath, params.javaDumpAllThreads, params.javaLogLength,
                    params.javaMaxFrames, params.javaMaxSize, params.javaDumpFds,
                    params.javaDumpNetwork, params.javaDumpProperties, params.javaExtraCount,
                    params.javaFilterPaths, params.javaDataProvider);
        }

        // Below API 21, legacy native capture uses its own handler; from API 21 on it is folded
        // into the native call below through a flag.
        if (params.legacyNativeEnabled && (Build.VERSION.SDK_INT < 21)) {
            LegacyNativeHandler.getInstance().init(appContext, pid, processName, packageName,
                    params.appVersion, params.tombstonePath, params.legacyDumpAll,
                    params.legacyLogLength, params.legacyMaxMaps, params.legacyMaxSize,
                    params.legacyDumpThreads, params.legacyDumpMemory, params.legacyDataProvider);
        }

        int nativeInitRet = 0;
        // Runs when native capture is on, or when legacy capture is on at API 21 or later. For
        // example, with nativeEnabled false and legacyNativeEnabled true on API 23, NativeHandler
        // is still called, with nativeEnabled false and the legacy flag true.
        if (params.nativeEnabled || (params.legacyNativeEnabled && (Build.VERSION.SDK_INT >= 21))) {
            nativeInitRet = NativeHandler.a().c(appContext, params.listener,
                    packageName, params.appVersion, params.tombstonePath,
                    params.nativeEnabled, params.calneRioThreads,
                    params.nativeMaxFrames, params.nativeMaxMaps, params.nativeMaxMemory,
                    params.calneRioNetwork, params.calneRioFds,
                    params.calneRioProperties, params.calneRioMaps,
                    params.calneRioBacktrace, params.nativeExtraCount,
                    params.nativeFilterPaths, params.nativeDataProvider,
                    (params.legacyNativeEnabled && (Build.VERSION.SDK_INT >= 21)),
                    params.nativeSyncDump,

                    params.legacyDumpAll, params.legacyLogLength, params.legacyMaxMaps,
                    params.legacyMaxSize, params.legacyDumpThreads, params.legacyDumpMemory,
                    params.legacyDataProvider);
        }

        SettingsManager.getInstance().apply();

        return nativeInitRet;
    }

    /**
     * With runInNewThread false the exception propagates to the caller. With true it is thrown on
     * a new named thread, reaching that thread's uncaught-exception handling, while this method
     * returns at once.
     */
    public static void testJavaCrash(boolean runInNewThread) throws RuntimeException {
        if (!runInNewThread) {
            throw new RuntimeException("test java exception");
        } else {
            Thread dummy = new Thread() {
                @Override
                public void run() {
                    throw new RuntimeException("test java exception");
                }
            };

            dummy.setName("xcrash_test_java_thread");
            dummy.start();
        }
    }

    public static void testNativeCrash(boolean testException) {
        NativeHandler.a().e(testException);
    }

    /**
     * Options for initWithConfig, with all three capture modes and most dump flags on by default.
     * Fields are public and can be set directly, which bypasses the clamping some setters apply.
     */
    public static class Builder {

        public String appVersion = null;
        public String tombstonePath = null;
        /**
         * Passed to SettingsManager.configure along with the three log counts, dumpLimit and
         * bufferSize.
         */
        public int timeoutMs = 5000;
        public CrashCallback callback = null;
        public CrashListener listener = null;
        public int dumpLimit = 0;
        public int bufferSize = 128;

        public boolean javaEnabled = true;
        public boolean javaDumpAllThreads = true;
        /**
         * The log counts for all three modes are raised to at least 1 by their setters.
         */
        public int javaLogCount = 10;
        public int javaLogLength = 50;
        public int javaMaxFrames = 50;
        public int javaMaxSize = 200;
        public boolean javaDumpFds = true;
        public boolean javaDumpNetwork = true;
        public boolean javaDumpProperties = true;
        /**
         * The extra counts are raised to at least 0 by their setters.
         */
        public int javaExtraCount = 0;
        public String[] javaFilterPaths = null;
        public CrashDataProvider javaDataProvider = null;

        public boolean nativeEnabled = true;
        /**
         * The calneRio flags are passed only to the native handler call.
         */
        public boolean calneRioThreads = true;
        public int nativeLogCount = 10;
        public int nativeMaxFrames = 50;
        public int nativeMaxMaps = 50;
        public int nativeMaxMemory = 200;
        public boolean calneRioNetwork = true;
        public boolean calneRioFds = true;
        public boolean calneRioProperties = true;
        public boolean calneRioMaps = true;
        public boolean calneRioBacktrace = true;
        public int nativeExtraCount = 0;
        public String[] nativeFilterPaths = null;
        public CrashDataProvider nativeDataProvider = null;

        /**
         * initWithConfig can turn this off outside the process named after the package, even when
         * it is set here.
         */
        public boolean legacyNativeEnabled = true;
        public boolean nativeSyncDump = true;
        public boolean legacyDumpAll = true;
        /**
         * Goes only to SettingsManager.configure, not to the legacy handler.
         */
        public int legacyLogCount = 10;
        public int legacyLogLength = 50;
        public int legacyMaxMaps = 50;
        public int legacyMaxSize = 200;
        public boolean legacyDumpThreads = true;
        public boolean legacyDumpMemory = true;
        public CrashDataProvider legacyDataProvider = null;

        public Builder setJavaDumpAllThreads(boolean enabled) {
            this.javaDumpAllThreads = enabled;
            return this;
        }

        public Builder setListener(CrashListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTombstonePath(String tombstonePath) {
            this.tombstonePath = tombstonePath;
            return this;
        }

        public Builder setTimeoutMs(int timeoutMs) {
            // Negative timeouts are stored as 0, e.g. -100 becomes 0.
            this.timeoutMs = (timeoutMs < 0 ? 0 : timeoutMs);
            return this;
        }

        public Builder setCallback(CrashCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setNativeDataProvider(CrashDataProvider nativeDataProvider) {
            this.nativeDataProvider = nativeDataProvider;
            return this;
        }

        public Builder setCalneRioBacktrace(boolean enabled) {
            this.calneRioBacktrace = enabled;
            return this;
        }

        public Builder setNativeExtraCount(int nativeExtraCount) {
            this.nativeExtraCount = (nativeExtraCount < 0 ? 0 : nativeExtraCount);
            return this;
        }

        public Builder setNativeFilterPaths(String[] nativeFilterPaths) {
            this.nativeFilterPaths = nativeFilterPaths;
            return this;
        }

        public Builder setCalneRioNetwork(boolean enabled) {
            this.calneRioNetwork = enabled;
            return this;
        }

        public Builder setCalneRioProperties(boolean enabled) {
            this.calneRioProperties = enabled;
            return this;
        }

        public Builder setCalneRioFds(boolean enabled) {
            this.calneRioFds = enabled;
            return this;
        }

        public Builder setCalneRioMaps(boolean enabled) {
            this.calneRioMaps = enabled;
            return this;
        }

        public Builder setNativeLogCount(int nativeLogCount) {
            // Values below 1 are stored as 1, e.g. 0 becomes 1.
            this.nativeLogCount = (nativeLogCount < 1 ? 1 : nativeLogCount);
            return this;
        }

        public Builder setNativeMaxMaps(int nativeMaxMaps) {
            // Stored as given, without clamping, like the other max settings.
            this.nativeMaxMaps = nativeMaxMaps;
            return this;
        }

        public Builder setNativeMaxMemory(int nativeMaxMemory) {
            this.nativeMaxMemory = nativeMaxMemory;
            return this;
        }

        public Builder setNativeMaxFrames(int nativeMaxFrames) {
            this.nativeMaxFrames = nativeMaxFrames;
            return this;
        }

        public Builder setCalneRioThreads(boolean enabled) {
            this.calneRioThreads = enabled;
            return this;
        }

        public Builder setDumpLimit(int attempts) {
            // Negative attempts are stored as 0.
            this.dumpLimit = (attempts < 0 ? 0 : attempts);
            return this;
        }

        public Builder setBufferSize(int size) {
            // Negative sizes are stored as 0.
            this.bufferSize = (size < 0 ? 0 : size);
            return this;
        }

        /**
         * The enable and disable methods only flip flags, so whichever call runs last before
         * initWithConfig decides the mode.
         */
        public Builder disableLegacyNative() {
            this.legacyNativeEnabled = false;
            return this;
        }

        public Builder disableJava() {
            this.javaEnabled = false;
            return this;
        }

        public Builder disableNative() {
            this.nativeEnabled = false;
            return this;
        }

        public Builder enableLegacyNative() {
            this.legacyNativeEnabled = true;
            return this;
        }

        public Builder enableJava() {
            this.javaEnabled = true;
            return this;
        }

        public Builder enableNative() {
            this.nativeEnabled = true;
            return this;
        }

        public Builder setLegacyDataProvider(CrashDataProvider provider) {
            this.legacyDataProvider = provider;
            return this;
        }

        public Builder setLegacyDumpAll(boolean enabled) {
            this.legacyDumpAll = enabled;
            return this;
        }

        public Builder setLegacyDumpThreads(boolean enabled) {
            this.legacyDumpThreads = enabled;
            return this;
        }

        public Builder setLegacyDumpMemory(boolean enabled) {
            this.legacyDumpMemory = enabled;
            return this;
        }

        public Builder setLegacyLogCount(int count) {
            // Values below 1 are stored as 1.
            this.legacyLogCount = (count < 1 ? 1 : count);
            return this;
        }

        public Builder setLegacyMaxMaps(int count) {
            this.legacyMaxMaps = count;
            return this;
        }

        public Builder setLegacyMaxSize(int size) {
            this.legacyMaxSize = size;
            return this;
        }

        public Builder setLegacyLogLength(int count) {
            this.legacyLogLength = count;
            return this;
        }

        public Builder setNativeSyncDump(boolean enabled) {
            this.nativeSyncDump = enabled;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setJavaDataProvider(CrashDataProvider provider) {
            this.javaDataProvider = provider;
            return this;
        }

        public Builder setJavaDumpProperties(boolean enabled) {
            this.javaDumpProperties = enabled;
            return this;
        }

        public Builder setJavaExtraCount(int javaExtraCount) {
            // Negative values are stored as 0.
            this.javaExtraCount = (javaExtraCount < 0 ? 0 : javaExtraCount);
            return this;
        }

        public Builder setJavaFilterPaths(String[] javaFilterPaths) {
            this.javaFilterPaths = javaFilterPaths;
            return this;
        }

        public Builder setJavaDumpFds(boolean javaDumpFds) {
            this.javaDumpFds = javaDumpFds;
            return this;
        }

        public Builder setJavaDumpNetwork(boolean javaDumpNetwork) {
            this.javaDumpNetwork = javaDumpNetwork;
            return this;
        }

        public Builder setJavaLogCount(int javaLogCount) {
            // Values below 1 are stored as 1.
            this.javaLogCount = (javaLogCount < 1 ? 1 : javaLogCount);
            return this;
        }

        public Builder setJavaMaxFrames(int javaMaxFrames) {
            this.javaMaxFrames = javaMaxFrames;
            return this;
        }

        public Builder setJavaMaxSize(int javaMaxSize) {
            this.javaMaxSize = javaMaxSize;
            return this;
        }

        public Builder setJavaLogLength(int javaLogLength) {
            this.javaLogLength = javaLogLength;
            return this;
        }
    }

}
