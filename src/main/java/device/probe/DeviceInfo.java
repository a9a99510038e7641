/*
 * Collects a one-shot snapshot of the device: Build properties, OS version fields, every sensor
 * the SensorManager reports, screen size and density, plus an EmulatorDetector probe, all bundled
 * into a ProbeResult. init stores a Context and SensorManager in static fields that generate and
 * getScreenData read later, so init must run first. Until then generate returns a result whose
 * profile and detector are null. Each nested info class reads its values one at a time in separate
 * try blocks into locals, then assigns its final fields at the end, so one failing read leaves
 * only that value at its default. Errors go to the shared Logger instead of being thrown.
 */
package device.probe;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;

import l.y.a.a.input.DeviceInfoMap;
import lib.sdk.core.data.input.SdkConfig;

/**
 * Entry of all device data collectors; call #init once before #generate.
 */
public class DeviceInfo {

    /**
     * Shared by every nested class here through getLogger; its tag is the simple class name, so
     * messages read "DeviceInfo -> method() : msg".
     */
    private static Logger logger = new Logger(DeviceInfo.class);

    public static Logger getLogger() {
        return logger;
    }

    /**
     * Set only by init and read by generate; null until init has run.
     */
    private static SensorManager sensorManager;

    /**
     * Used by getScreenData to look up the window service; null until init runs.
     */
    private static Context context;


    private DeviceInfo() {
        // no instances
    }

    /**
     * Synchronized on the class like generate, so a snapshot never starts while init is replacing
     * these two fields. Null arguments are accepted here and only detected later by generate.
     */
    public synchronized static void init(final Context context, final SensorManager sensorManager) {
        DeviceInfo.context = context;
        DeviceInfo.sensorManager = sensorManager;
    }

    public synchronized static void reset() {
    }

    /**
     * Builds the full snapshot. A missing context, sensor manager or config yields a ProbeResult
     * with the given config and a null profile and detector. An exception thrown during collection
     * is logged and yields null instead, so callers must handle both shapes.
     */
    public synchronized static ProbeResult generate(final SdkConfig config) {
        if (null == context || null == config || null == sensorManager) {
            logger.error("Generate","Must call 'MetaDataUtils.init()' once before anything else! (unless this's a mock)");
            // config is passed through as given, so it can itself be null in this result.
            return new ProbeResult(config, null, null);
        }
        try {

            // TYPE_ALL asks for every sensor; the array below keeps the list's order, and an empty
            // list gives a zero-length array rather than null.
            final List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);
            final SensorInfo[] sensors = new SensorInfo[sensorList.size()];
            for (int i = 0; i < sensorList.size(); i += 1) {
                sensors[i] = new SensorInfo(sensorList.get(i));
            }
            // The EmulatorDetector constructor runs all its file and process probes here, on the
            // calling thread, while the class lock is still held.
            return new ProbeResult(
                    config,
                    new DeviceProfile(new BuildInfo(),
                            new VersionInfo(),
                            sensors,
                            getScreenData()),
                    new EmulatorDetector());
        } catch (final Exception e) {
            logger.error("generate", e);
        }
        return null;
    }



    /**
     * Not synchronized, so it can be called on its own after init. It returns null when the
     * context, window service or default display is missing, but a ScreenInfo of all zeros when an
     * exception is thrown, so null and zeros mark different failures.
     */
    public static ScreenInfo getScreenData() {
        if (context == null) {
            getLogger().debug("getScreenData", "Warning Context is null");
            return null;
        }
        try {
            final WindowManager windowManager  = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Filled in by one of the two branches below; starting at 0,0 means an unwritten
            // coordinate reads as zero.
            final Point realSize = new Point(0, 0);

            if (windowManager == null) {
                getLogger().debug("getScreenData", "Warning WindowManager is null");
                return null;
            }
            final Display display = windowManager.getDefaultDisplay();
            if (display == null) {
                getLogger().debug("getScreenData", "Warning Display is null");
                return null;
            }


            // API 17 added getRealSize, which reports the display size without subtracting window
            // decorations; older releases fall back to getWidth and getHeight.
            if (Build.VERSION.SDK_INT >= 17) {
                display.getRealSize(realSize);
            } else {
                realSize.x = display.getWidth();
                realSize.y = display.getHeight();
            }

            // Only the dpi values are taken from these metrics; width and height come from
            // realSize above.
            final DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            return new ScreenInfo(realSize.x, realSize.y, metrics.xdpi, metrics.ydpi);
        } catch (final Exception e) {
            if (Logger.isLoggable(Log.ERROR)) {
                getLogger().error("getScreenData", e);
            }
        }
        return new ScreenInfo(0, 0, 0, 0); // 返回屏幕为 0， 就是异常了
    }

    /**
     * The private constructor means instances come only from generate. stats is a new
     * DeviceInfoMap on both construction paths, even the not-initialized one where profile and
     * emulatorDetector are null.
     */
    public static class ProbeResult {

        public final DeviceProfile profile;
        public final SdkConfig config;
        public final DeviceInfoMap stats;
        public final EmulatorDetector emulatorDetector;

        private ProbeResult(final SdkConfig config,
                            final DeviceProfile profile,
                            final EmulatorDetector emulatorDetector) {
            this.profile = profile;
            this.config = config;
            this.emulatorDetector = emulatorDetector;
            this.stats = new DeviceInfoMap();
        }
    }

    /**
     * Groups the four collected parts; screen can be null when getScreenData found no window
     * service or display.
     */
    public static class DeviceProfile {


        public final BuildInfo build;
        public final VersionInfo version;
        public final SensorInfo[] sensors;
        public final ScreenInfo screen;

        private DeviceProfile(final BuildInfo buildInfo,
                              final VersionInfo versionInfo,
                              final SensorInfo[] sensors,
                              final ScreenInfo screen) {
            build = buildInfo;
            version = versionInfo;
            this.sensors = sensors;
            this.screen = screen;
        }
    }

    /**
     * Copies of the static Build fields; any field whose read threw stays null, and time stays 0.
     */
    public static class BuildInfo {


        public final String board;
        public final String bootloader;
        public final String brand;
        public final String cpuAbi; // abi 1
        public final String cpuAbi2; // abi 2
        public final String device;
        public final String display;
        public final String fingerprint;
        public final String hardware;
        public final String host;
        public final String id;

        public final String manufacturer;
        public final String model;
        public final String product;
        public final String radio;
        public final String[] supportedAbis32; // abi s 32
        public final String[] supportedAbis64; // abi s 64
        public final String[] supportedAbis; // abi s (abi 1, abi 2)

        public final String tags;
        public final long time;
        public final String type;
        public final String user;

        /**
         * Values go into locals first because a final field must be definitely assigned exactly
         * once, which a try whose catch might also assign cannot guarantee; the block at the end
         * copies each local into its field once.
         */
        public BuildInfo() {

            String localBoard = null;
            String localBootloader = null;
            String localBrand = null;
            String localCpuAbi = null;
            String localCpuAbi2 = null;
            String localDevice = null;
            String localDisplay = null;
            String localFingerprint = null;
            String localHardware = null;
            String localHost = null;
            String localId = null;
            String localManufacturer = null;
            String localModel = null;
            String localProduct = null;
            String localRadio = null;
            String[] localSupportedAbis32 = null;
            String[] localSupportedAbis64 = null;
            String[] localSupportedAbis = null;
            String localTags = null;
            long localTime = 0;
            String localType = null;
            String localUser = null;

            try {
                localBoard = Build.BOARD;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localBootloader = Build.BOOTLOADER;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localBrand = Build.BRAND;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localCpuAbi = Build.CPU_ABI;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localCpuAbi2 = Build.CPU_ABI2;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localDevice = Build.DEVICE;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localDisplay = Build.DISPLAY;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localFingerprint = Build.FINGERPRINT;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localHardware = Build.HARDWARE;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localHost = Build.HOST;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localId = Build.ID;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localManufacturer = Build.MANUFACTURER;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localModel = Build.MODEL;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localProduct = Build.PRODUCT;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localRadio = Build.RADIO;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            // The three ABI arrays exist only from API 21 (LOLLIPOP); below that all three stay
            // null, and because they share one try block, a throw on one leaves the arrays after
            // it null.
            try {
                //API 21
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    localSupportedAbis32 = Build.SUPPORTED_32_BIT_ABIS;
                    localSupportedAbis64 = Build.SUPPORTED_64_BIT_ABIS;
                    //21
                    localSupportedAbis = Build.SUPPORTED_ABIS;
                }
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localTags = Build.TAGS;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localTime = Build.TIME;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localType = Build.TYPE;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            try {
                localUser = Build.USER;
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Build", e);
                }
            }
            // Single assignment point for every final field; each is a plain copy, so their order
            // here does not matter.
            board = localBoard;
            bootloader = localBootloader;
            brand = localBrand;
            cpuAbi = localCpuAbi;
            cpuAbi2 = localCpuAbi2;
            device = localDevice;
            display = localDisplay;
            fingerprint = localFingerprint;
            hardware = localHardware;
            host = localHost;
            id = localId;
            manufacturer = localManufacturer;
            model = localModel;
            product = localProduct;
            radio = localRadio;
            supportedAbis32 = localSupportedAbis32;
            supportedAbis64 = localSupportedAbis64;
            supportedAbis = localSupportedAbis;
            tags = localTags;
            type = localType;
            time = localTime;
            user = localUser;
        }
    }

    /**
     * Fields read from Build.VERSION; the ones marked api 23 are only read on Android M and later
     * and otherwise stay null or 0.
     */
    public static class VersionInfo {


        public final String baseOs;  // api 23
        public final String codename;
        public final String incremental;
        public final int previewSdk;  // api 23
        public final String release;
        public final String sdk;
        public final int previewSdkCopy;  // api 23
        public final String securityPatch; // api 23

        public VersionInfo() {

            String localSdk = null;
            String localRelease = null;
            String localCodename = null;
            String localIncremental = null;
            String localBaseOs = null;
            int localPreviewSdk = 0;
            String localSecurityPatch = null;
            try {
                // Build.VERSION.SDK is the String form of the API level, for example "19", kept as
                // text rather than the int SDK_INT.
                localSdk = Build.VERSION.SDK;
            } catch (final Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Version", e);
                }
            }
            try {
                localRelease = Build.VERSION.RELEASE;
            } catch (final Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Version", e);
                }
            }
            try {
                localCodename = Build.VERSION.CODENAME;
            } catch (final Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Version", e);
                }
            }
            try {
                localIncremental = Build.VERSION.INCREMENTAL;
            } catch (final Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Version", e);
                }
            }
            // BASE_OS, PREVIEW_SDK_INT and SECURITY_PATCH share one try, so an exception on one
            // leaves those read after it unset.
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    localBaseOs = Build.VERSION.BASE_OS;
                    localPreviewSdk = Build.VERSION.PREVIEW_SDK_INT;
                    localSecurityPatch = Build.VERSION.SECURITY_PATCH;
                }
            } catch (Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("Version", e);
                }
            }
            baseOs = localBaseOs;
            codename = localCodename;
            incremental = localIncremental;
            previewSdk = localPreviewSdk;
            release = localRelease;
            sdk = localSdk;
            // Filled from the same local as previewSdk, so the two fields always hold the same
            // number.
            previewSdkCopy = localPreviewSdk;
            securityPatch = localSecurityPatch;
        }
    }

    /**
     * Width and height are pixels from getScreenData; all four values at 0 is what getScreenData
     * returns after an exception.
     */
    public static class ScreenInfo {
        public final int width;
        public final int height;

        public final float xdpi; // xdpi float变量，表示屏幕水平方向上每英寸的像素数
        public final float ydpi; // ydpi float变量，表示屏幕垂直方向上每英寸的像素数

        public ScreenInfo(int width, int height, float xdpi, float ydpi) {
            this.width = width;
            this.height = height;
            this.xdpi = xdpi;
            this.ydpi = ydpi;
        }
    }

    /**
     * Snapshot of one android.hardware.Sensor; any getter that throws leaves its field at 0 or
     * null.
     */
    public static class SensorInfo {


        public final int id; // API 24
        public final int type;
        public final String name;
        public final float power;
        public final String vendor;
        public final int version;
        public final int minDelay;
        public final int maxDelay; //API 21 = Build.VERSION_CODES.LOLLIPOP
        public final float maximumRange;
        public final float resolution;

        /**
         * A null sensor is tolerated: every getter call then throws a NullPointerException, each
         * is caught and logged, and the result holds only defaults.
         */
        public SensorInfo(final Sensor sensor) {
            String localName = null;
            int localType = 0;
            float localPower = 0;
            String localVendor = null;
            int localVersion = 0;
            int localMinDelay = 0;
            int localMaxDelay = 0;
            float localMaximumRange = 0;
            float localResolution = 0;
            int localId = 0;
            try {
                localName = sensor.getName();
            } catch (final Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("SensorMetaData", e);
                }
            }
            try {
                localType = sensor.getType();
            } catch (final Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("SensorMetaData", e);
                }
            }
            try {
                localPower = sensor.getPower();
            } catch (final Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("SensorMetaData", e);
                }
            }
            try {
                localVendor = sensor.getVendor();
            } catch (final Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("SensorMetaData", e);
                }
            }
            try {
                localVersion = sensor.getVersion();
            } catch (final Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("SensorMetaData", e);
                }
            }
            try {
                localMinDelay = sensor.getMinDelay();
            } catch (final Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("SensorMetaData", e);
                }
            }
            try {
                localMaximumRange = sensor.getMaximumRange();
            } catch (final Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("SensorMetaData", e);
                }
            }
            try {
                localResolution = sensor.getResolution();
            } catch (final Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("SensorMetaData", e);
                }
            }

            // getMaxDelay exists from API 21; on older releases maxDelay stays 0.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    localMaxDelay = sensor.getMaxDelay();
                }

            } catch (final Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("SensorMetaData", e);
                }
            }
            // getId exists from API 24 (N); below that id stays 0.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    localId = sensor.getId();
                }
            } catch (final Exception e) {
                if (Logger.isLoggable(Log.ERROR)) {
                    getLogger().error("SensorMetaData", e);
                }
            }
            id = localId;
            type = localType;
            name = localName;
            power = localPower;
            vendor = localVendor;
            version = localVersion;
            minDelay = localMinDelay;
            maxDelay = localMaxDelay;
            maximumRange = localMaximumRange;
            resolution = localResolution;
        }
    }
}
