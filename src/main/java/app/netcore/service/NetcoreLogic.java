/*
 * Static entry point for a long-connection networking stack. init runs once: it stores the
 * application context, creates the TaskManager, opens file logging when reporting is enabled,
 * loads the native library, and registers callbacks with the Mars modules and XhsLogic. It then
 * sets address, version and network detection, starts Mars, and asks for the long link to connect.
 * The inited flag gates most public calls; before a successful init they return -1, empty values
 * or the local time, or do nothing. Task traffic passes through stnCallback, which hands encoding,
 * decoding and completion back to the shared TaskManager in core.
 */
package app.netcore.service;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mars.BaseEvent;
import com.tencent.mars.Mars;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.xlog.Xlog;
import com.lorvodex.xynetcore.XhsLogic;
import com.lorvodex.xynetcore.common.NetworkDetectConfig;

import app.lib.error.ErrorReporter;

import androidx.annotation.NonNull;

import netcore.common.InitOptions;
import netcore.common.NetLog;
import netcore.common.ReportConfig;
import netcore.remote.LonglinkCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetcoreLogic {

   private final static String TAG = "Longlink";

    private static TaskManager core;
    /**
     * Set only when the startup in initStn finishes without an UnsatisfiedLinkError. deinit clears
     * it, which lets init run again.
     */
    private static boolean inited;
    /**
     * Stays true once the appender opens, even after deinit, so a later init does not reopen it.
     * getCachePath also depends on it.
     */
    private static boolean xlogOpened;
    private static Context appContext;

    public static TaskManager getCore() {
        return core;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static long cancelTask(int taskId) {
        if(!inited) {
            return -1;
        }
        checkReady();
        return  core.cancelTaskById(taskId);
    }

    /**
     * Unlike sendSyncTask, a call before init returns -1 without notifying the task.
     */
    public static long sendTask(TaskCallbackAdapter task) {
        if(!inited)
            return -1;
        checkReady();
        return core.startTask(task);
    }

    public static void onNetworkChanged() {
        if(!inited) {
            return;
        }
        XhsLogic.onNetworkConnectivityChanged();
    }

    /**
     * Only clears the flag and calls BaseEvent.onDestroy. core, appContext and the network
     * monitoring started by init are left as they are.
     */
    public static void deinit() {
        NetLog.warn(TAG,"deinit: inited = " + inited);
        if(!inited)
            return;
        inited = false;


        BaseEvent.onDestroy();
    }

    /**
     * Returns the log directory itself, not the cache path built in initXlog. Returns an empty
     * string when logging never opened.
     */
    public static String getCachePath() {
        if(xlogOpened && appContext != null) {
            return NetLog.getLogFile(appContext).getAbsolutePath();
        }
        return "";
    }

    /**
     * Parses a JSON array of IP strings, skipping empty entries; returns an empty array on any error.
     */
    private static String[] parseIpList(String strJson) {
        String[] ips = null;
        try {
            JSONArray jsonArray = new JSONArray(strJson);
            final LinkedList<String> tmpIps = new LinkedList<>();
            for(int index = 0; index < jsonArray.length(); index++) {
                // optString turns non-string entries into text instead of failing, so only empty
                // results are dropped. For example, ["h1", "", 5] yields ["h1", "5"].
                String ip = jsonArray.optString(index);
                if(ip != null && !ip.isEmpty()) {
                    tmpIps.add(ip);
                }
            }
            if(!tmpIps.isEmpty()) {
                ips = new String[tmpIps.size()];
                tmpIps.toArray(ips);
            } else {
                ips = new String[]{};
            }
        } catch (Exception e) {
            ips = new String[]{};
        }
        return ips;
    }

    public static String getChatToken() {
        if(!inited) return "";
        return XhsLogic.getChatToken();
    }

    /**
     * Before init this uses the local clock rather than a server value.
     */
    public static long getServerTime() {
        if(!inited) return System.currentTimeMillis();
        return XhsLogic.getServerTimestamp();
    }

    public static void init(@NonNull final Context context,
                            @NonNull InitOptions initOptions,
                            @NonNull NetworkDetectConfig networkDetectConfig,
                            @NonNull ReportConfig reportConfig,
                            @NonNull LonglinkCallback callback) {
        NetLog.debug(TAG, "init: caller = " + initOptions.getCaller());
        // A second call is ignored with a warning, so options passed then have no effect.
        if(inited) {
            NetLog.warn(TAG, "already inited !!!");
            return;
        }

        // Later read by appCallback.getAppFilePath and getCachePath.
        appContext = context.getApplicationContext();
        core = new TaskManager();

        // Logging is opened first. initStn then sets inited, which ensureLongLinkConnected needs
        // before it does anything.
        initXlog(context, reportConfig, NetLog.getProcessName(context));

        initStn(context, initOptions, networkDetectConfig, callback);

        ensureLongLinkConnected();
    }


    private static void initStn(Context context,
                                InitOptions initOptions,
                                NetworkDetectConfig nwkDetectConfig,
                                LonglinkCallback apiCallback) {
        NetLog.debug(TAG,
                "initStn: caller = " + initOptions.getCaller() + ", callback = " + apiCallback);

        ErrorReporter.loadLibrary(context, "xhslonglink");

        AppLogic.setCallBack(appCallback);
        StnLogic.setCallBack(stnCallback);
        SdtLogic.setCallBack(sdtCallback);
        XhsLogic.setCallback(apiCallback);

        try {
            Mars.init(context.getApplicationContext(), new Handler(Looper.getMainLooper()));
            String[] ipList = null;
            // A null speed-IP list becomes an empty array, so setLonglinkAddrAndIP always receives
            // a non-null list.
            if (initOptions.speedIpListJsonArray != null) {
                ipList = parseIpList(initOptions.speedIpListJsonArray);
            } else {
                ipList = new String[] {};
            }
            XhsLogic.setLonglinkAddrAndIP(initOptions.host, new int[] {initOptions.port}, ipList, null);
            XhsLogic.setClientVersion(initOptions.version);
            XhsLogic.setNetworkDetectingConfig(nwkDetectConfig.enabled,
                    nwkDetectConfig.minInterval,
                    nwkDetectConfig.dnsCheckingHost,
                    nwkDetectConfig.dnsCheckingTimeout,
                    nwkDetectConfig.pingCheckingHost,
                    nwkDetectConfig.pingCheckingTimeout);

            NetLog.debug(TAG, "initStn: call Mars.onCreate(true)...");
            Mars.onCreate(true);
            // Reached only if every call above returned. An UnsatisfiedLinkError leaves inited
            // false, so the gated methods stay no-ops.
            inited = true;
        } catch (java.lang.UnsatisfiedLinkError e) {
            inited = false;
        }

        // Monitoring and the first detection request start only after a successful startup. Each
        // connectivity change is forwarded to XhsLogic, just as onNetworkChanged does.
        if (inited) {
            NetworkUtil.startMonitoring(context, new NetworkUtil.NetworkChangeListener() {
                @Override
                public void onNetworkChanged(boolean isConnected) {
                    XhsLogic.onNetworkConnectivityChanged();
                }
            }, initOptions.getMonitorOption());
            XhsLogic.requestNetworkDetecting();
        }
    }

    private static void initXlog(Context context, ReportConfig reportConfig, String processName) {
        NetLog.debug(TAG, "initXLog: enableXLog=" + reportConfig.enabled + ", showToLogcat=" + reportConfig.showToLogcat + ", processName=" + processName);
        // A second open and disabled reporting both return early, leaving xlogOpened unchanged.
        if(xlogOpened) {
            return;
        }

        if(!reportConfig.enabled) {
            return;
        }

        try {
            ErrorReporter.loadLibrary(context, "marsxlog");
        } catch (UnsatisfiedLinkError e) {
            NetLog.error(TAG, "UnsatisfiedLinkError while loading lib marsxlog");
            xlogOpened = false;
            return;
        }

        String packageName;
        // Builds the log file prefix. A process name has ':' replaced by '_' ("app:remote" becomes
        // "app_remote"); with no name, the prefix is the package name plus the process id, such as
        // "app_1234".
        if(TextUtils.isEmpty(processName)) {
            int pId = android.os.Process.myPid();
            packageName = context.getPackageName() + "_" + pId;
        } else {
            packageName = processName.replace(':', '_');
        }


        final File logDir = NetLog.getLogFile(context);
        // The cache path and the saved-log path share the log directory and prefix and differ only
        // in suffix.
        final String cachePath = new File(logDir, packageName + "_longlink_log_cache").getAbsolutePath();
        NetLog.debug(TAG, "cachePath=" + cachePath);

        final String publicKey = "1f321d052112b9abde943dc17550fc5643ff3fa94edc8dd87c2c2ceaf65db818c5d7fcae17a392911e5375dd3348d1c1fbb44fa4ceffbb111036d55f3abebe93";
        String tmpLogPath = new File(logDir, packageName + "_longlink_log").getAbsolutePath();
        NetLog.debug(TAG, "savedPath=" + tmpLogPath);
        // If opening fails, xlogOpened stays false, so getCachePath keeps returning an empty
        // string.
        try {
            Xlog.appenderOpen(reportConfig.showToLogcat ? 0 : 1,
                    reportConfig.showToLogcat ? 1 : 0,
                    cachePath,
                    tmpLogPath,
                    packageName,
                    7,
                    publicKey);
            Xlog.setConsoleLogOpen(reportConfig.showToLogcat);
            xlogOpened = true;
        } catch (UnsatisfiedLinkError e) {
            xlogOpened = false;
            NetLog.error(TAG, "UnsatisfiedLinkError while calling xlog appender open");
        }
    }

    public static void login(XhsLogic.AccountInfo accountInfo, XhsLogic.DeviceInfo deviceInfo) {
        if(!inited)
            return;

        checkReady();
        XhsLogic.login(accountInfo,deviceInfo);
    }

    public static void logout() {
        if(!inited)
            return;
        checkReady();
        XhsLogic.logout();
    }

    public static void ensureLongLinkConnected() {
        if(!inited) {
            return;
        }
        StnLogic.makesureLongLinkConnected();
    }

    public static void manualPing() {
        if(!inited) {
            return;
        }
        StnLogic.manualPingPong();
    }

    public static void onForeground(boolean isForeground) {
        if(!inited) {
            return;
        }
        XhsLogic.onForeground(isForeground);
    }

    /**
     * Unlike sendTask, a call before init reports failure to the callback through onProgress and
     * then returns -1.
     */
    public static int sendSyncTask(final TaskCallbackAdapter cb) {
        if(!inited) {
            cb.onProgress(9, -3);
            return -1;
        }

        checkReady();
        return core.startTask(cb);
    }

    private static void checkReady() {
    }

    /**
     * Connects the Mars STN layer to core. req2Buf, buf2Resp and onTaskEnd delegate encoding,
     * decoding and completion for each task id to the TaskManager. init assigns core before
     * initStn registers this callback. The other hooks return fixed values, such as ECHECK_NEVER
     * for the identify buffer and false for the auth and login queries.
     */
    static private StnLogic.ICallBack stnCallback = new StnLogic.ICallBack() {
        @Override
        public void trafficData(int send, int recv) {
        }

        @Override
        public int onTaskEnd(int taskId, Object userContext, int errType, int errCode) {
            return core.reportProgress(taskId, userContext, errType, errCode);
        }

        @Override
        public boolean makesureAuthed() {
            return false;
        }

        @Override
        public int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer, int[] reqRespCmdID) {

            NetLog.debug(TAG, "getLongLinkIdentifyCheckBuffer");

            return StnLogic.ECHECK_NEVER;
        }

        @Override
        public boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hashCodeBuffer) {

            NetLog.debug(TAG, "onLongLinkIdentifyResp");

            return false;
        }

        @Override
        public String[] onNewDns(String host) {
            return null;
        }

        @Override
        public boolean req2Buf(int taskId, Object userContext,
                               ByteArrayOutputStream reqBuf, int[] errCode, int channelSelect) {
            return core.encodeRequest(taskId, userContext,reqBuf,errCode,channelSelect);
        }

        @Override
        public void reportConnectInfo(int status, int longlinkstatus) {

        }

        @Override
        public int buf2Resp(int taskId, Object userContext,
                            byte[] respBuffer, int[] errCode, int channelSelect) {
            return core.decodeResponse(taskId,userContext,respBuffer,errCode,channelSelect);
        }

        @Override
        public boolean isLogoned() {
            return false;
        }

        @Override
        public void requestDoSync() {
        }

        @Override
        public String[] requestNetCheckShortLinkHosts() {
            return null;
        }

        @Override
        public void reportTaskProfile(String taskProfile) {
            NetLog.debug(TAG, "reportTaskProfile: " + taskProfile);
        }

        @Override
        public void onPush(int cmdId, byte[] pushBufData) {

        }


    };

    /**
     * Answers the stack's app queries. It gives a "xynetcore" folder under the files directory,
     * creating it when absent, and a device label made of maker-model plus "android-" and the SDK
     * level. It also reports no account and a fixed client version of 1.
     */
    static private AppLogic.ICallBack appCallback = new AppLogic.ICallBack() {

        @Override
        public String getAppFilePath() {
            File fileDir = appContext.getFilesDir();
            File fileRoot = new File(fileDir, "xynetcore");
            if(fileRoot.exists()) {
                return fileRoot.getAbsolutePath();
            } else {
                fileRoot.mkdirs();
                return fileRoot.getAbsolutePath();
            }
        }

        @Override
        public AppLogic.DeviceInfo getDeviceType() {
            return new AppLogic.DeviceInfo(android.os.Build.MANUFACTURER + "-" + android.os.Build.MODEL,
                    "android-" + android.os.Build.VERSION.SDK_INT);
        }

        @Override
        public AppLogic.AccountInfo getAccountInfo() {
            return null;
        }

        @Override
        public int getClientVersion() {
            return 1;
        }
    };

    /**
     * Only logs detection results. Empty or non-JSON input is dropped, and valid JSON is printed
     * with four-space indentation.
     */
    static private SdtLogic.ICallBack sdtCallback = new SdtLogic.ICallBack() {
        @Override
        public void reportSignalDetectResults(String detectResults) {
            if (detectResults != null && !detectResults.isEmpty()) {
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(detectResults);
                } catch (JSONException e) {
                }

                if (jsonObj == null) {
                    return;
                }

                try {
                    NetLog.debug(TAG, "reportSignalDetectResults: " + jsonObj.toString(4));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    };
}
