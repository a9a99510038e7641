/*
 * Binder service that takes client calls into NetcoreLogic and fans NetcoreLogic's events back out
 * to client callbacks. startDetect compares the caller's process name with the package name. A
 * main-process caller's callback becomes mainCallback and NetcoreLogic is initialized with
 * callbackRelay. Any other caller's callback is added to subCallbacks. callbackRelay forwards
 * every event to mainCallback; setState, setMode, setEnabled and compress also go to each sub
 * callback, and queries return the main callback's answer. When the main callback's binder dies
 * the DeathListener is told; when a sub callback's binder dies its entry is dropped.
 */
package app.netcore.service;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.lorvodex.xynetcore.XhsLogic;
import com.lorvodex.xynetcore.common.NetworkDetectConfig;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import netcore.common.AccountInfo;
import netcore.common.Connection;
import netcore.common.DeviceInfo;
import netcore.common.InitOptions;
import netcore.common.NetLog;
import netcore.common.ReportConfig;
import netcore.remote.LonglinkCallback;
import netcore.remote.NetcoreService;
import app.netcore.service.remote.RemoteTask;

public class NetcoreServiceStub extends NetcoreService.Stub {

    private static final String TAG = "NetcoreServiceStub";
    /**
     * Monitor guarding every read and write of mainCallback; callbackRelay also holds it while
     * copying the subCallbacks keys.
     */
    private final String lockKey = "callbackLock";
    /**
     * Told when the main callback's binder dies, through mainDeathRecipient.
     */
    private final DeathListener deathListener;
    /**
     * Application context of the one passed in, used for the package-name check in startDetect and
     * for NetLog.setDebug.
     */
    private final Context appContext;
    /**
     * One entry per callback registered from a non-main process, mapped to the DeathRecipient
     * linked to its binder so that recipient can be unlinked later; changed only under its own
     * monitor.
     */
    private final HashMap<LonglinkCallback, IBinder.DeathRecipient> subCallbacks = new HashMap<>();
    /**
     * At most one main callback; a later main-process startDetect replaces it, and
     * unregisterAllCallbacks sets it to null.
     */
    private LonglinkCallback mainCallback;

    public NetcoreServiceStub(Context context, DeathListener deathListener) {
        appContext = context.getApplicationContext();
        this.deathListener = deathListener;
    }

    /**
     * Ignores null and callbacks already in the map, so registering the same callback twice links
     * only one recipient. If linkToDeath throws, for example because the client is already gone,
     * the trace is printed and the callback is still stored. A callback with no binder is stored
     * with no death link.
     */
    private void registerSubCallback(final LonglinkCallback callback) {
        if (callback != null) {
            synchronized (subCallbacks) {
                if (!subCallbacks.containsKey(callback)) {
                    // The recipient captures this callback, so binderDied removes exactly its own
                    // entry.
                    IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
                        @Override
                        public void binderDied() {
                            NetLog.error(TAG, "binder died: " + callback);
                            synchronized (subCallbacks) {
                                subCallbacks.remove(callback);
                            }
                        }
                    };
                    IBinder binder = callback.asBinder();
                    if (binder != null) {
                        try {
                            binder.linkToDeath(deathRecipient, 0);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs even when linking failed, so such a callback stays registered until
                    // unregisterAllCallbacks clears the map.
                    subCallbacks.put(callback, deathRecipient);
                }
            }
        }
    }

    /**
     * Swaps the main callback under lockKey. The old binder is unlinked first, so its later death
     * no longer reaches the DeathListener, and then the same recipient is linked to the new
     * binder. A null callback just clears mainCallback.
     */
    private void registerMainCallback(LonglinkCallback callback) {
        NetLog.debug(TAG, "regMainCallback: " + callback);
        synchronized (lockKey) {
            if (mainCallback != null) {
                IBinder binder = mainCallback.asBinder();
                if (binder != null) {
                    try {
                        // The broad catch keeps the swap going when the recipient was never linked
                        // to this binder, for example after an earlier linkToDeath failed.
                        binder.unlinkToDeath(mainDeathRecipient, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            mainCallback = callback;
            if (mainCallback != null) {
                IBinder binder = mainCallback.asBinder();
                if (binder != null) {
                    try {
                        binder.linkToDeath(mainDeathRecipient, 0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Takes lockKey and then the subCallbacks monitor, in that order. After it returns, no client
     * gets relayed events until startDetect registers one again. Called from init and from
     * startDetect when the options ask for it.
     */
    private void unregisterAllCallbacks() {
        NetLog.warn(TAG, "unregAllCallbacks");
        synchronized (lockKey) {
            if (mainCallback != null) {
                IBinder binder = mainCallback.asBinder();
                if (binder != null) {
                    try {
                        binder.unlinkToDeath(mainDeathRecipient, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mainCallback = null;
            }

            // This iterates subCallbacks under subCallbacks' own monitor, which the death
            // recipients also hold while changing the map.
            synchronized (subCallbacks) {
            for (HashMap.Entry<LonglinkCallback, IBinder.DeathRecipient> entry : subCallbacks.entrySet()) {
                IBinder binder = entry.getKey().asBinder();
                if (binder != null) {
                    try {
                        binder.unlinkToDeath(entry.getValue(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The map is cleared only after every recipient is unlinked, so the later death of one
            // of these clients does nothing here.
            subCallbacks.clear();
            }
        }
    }

    /**
     * The callback handed to NetcoreLogic.init. Each method copies mainCallback under lockKey and
     * makes the remote call after releasing it, so registration is not held up while a call to
     * another process is in progress.
     */
    private final LonglinkCallback callbackRelay = new LonglinkCallback() {
        @Override
        public void setState(int state) throws RemoteException {
            // 转发给主进程
            LonglinkCallback mainCallback;
            synchronized (lockKey) {
                mainCallback = NetcoreServiceStub.this.mainCallback;
            }
            if (mainCallback != null) {
                try {
                    // A RemoteException from the main process is printed and swallowed, so the
                    // sub-process loop below still runs.
                    mainCallback.setState(state);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            // 转发给子进程
            List<LonglinkCallback> subCallbackList;
            synchronized (lockKey) {
                // Copies the keys so the remote calls below run on a snapshot outside the lock; a
                // callback removed meanwhile may still receive this call.
                subCallbackList = new LinkedList<>(subCallbacks.keySet());
            }
            for (LonglinkCallback callback : subCallbackList) {
                try {
                    // Each sub callback has its own try, so one failed client does not stop
                    // delivery to the rest.
                    callback.setState(state);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int sendPacket(byte[] data) throws RemoteException {
            // Unlike the other forwards, a RemoteException here is not caught and reaches the
            // caller. The main callback's result is discarded and 0 is returned.
            if (mainCallback != null) {
                mainCallback.sendPacket(data);
            }
            return 0;
        }

        @Override
        public void setMode(int networkMode) throws RemoteException {
            // 转发给主进程
            LonglinkCallback mainCallback;
            synchronized (lockKey) {
                mainCallback = NetcoreServiceStub.this.mainCallback;
            }
            if (mainCallback != null) {
                try {
                    mainCallback.setMode(networkMode);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            // 转发给子进程
            List<LonglinkCallback> subCallbackList;
            synchronized (lockKey) {
                subCallbackList = new LinkedList<>(subCallbacks.keySet());
            }
            for (LonglinkCallback callback : subCallbackList) {
                try {
                    callback.setMode(networkMode);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public boolean isConnected() throws RemoteException {
            // 只转发给主进程
            LonglinkCallback mainCallback;
            synchronized (lockKey) {
                mainCallback = NetcoreServiceStub.this.mainCallback;
            }
            if (mainCallback != null) {
                try {
                    return mainCallback.isConnected();
                } catch (RemoteException e) {
                    return false;
                }
            }
            return false;
        }

        @Override
        public void setEnabled(boolean enabled) throws RemoteException {
            // 转发给主进程
            LonglinkCallback mainCallback;
            synchronized (lockKey) {
                mainCallback = NetcoreServiceStub.this.mainCallback;
            }
            if (mainCallback != null) {
                try {
                    mainCallback.setEnabled(enabled);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            // 转发给子进程
            List<LonglinkCallback> subCallbackList;
            synchronized (lockKey) {
                subCallbackList = new LinkedList<>(subCallbacks.keySet());
            }
            for (LonglinkCallback callback : subCallbackList) {
                try {
                    callback.setEnabled(enabled);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPush(byte[] bytes) throws RemoteException {
            // 只转发给主进程
            LonglinkCallback mainCallback;
            synchronized (lockKey) {
                mainCallback = NetcoreServiceStub.this.mainCallback;
            }
            if (mainCallback != null) {
                try {
                    mainCallback.onPush(bytes);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onReceive(byte[] data) throws RemoteException {
            // 只转发给主进程
            LonglinkCallback mainCallback;
            synchronized (lockKey) {
                mainCallback = NetcoreServiceStub.this.mainCallback;
            }
            if (mainCallback != null) {
                try {
                    mainCallback.onReceive(data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onSend(byte[] data) throws RemoteException {
            // 只转发给主进程
            LonglinkCallback mainCallback;
            synchronized (lockKey) {
                mainCallback = NetcoreServiceStub.this.mainCallback;
            }
            if (mainCallback != null) {
                try {
                    mainCallback.onSend(data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

        }

        // Reads mainCallback under lockKey and returns its result; 0 when there is no main
        // callback.
        @Override
        public int checksum(byte[] data) throws RemoteException {
            LonglinkCallback mainCallback;
            synchronized (lockKey) {
                mainCallback = NetcoreServiceStub.this.mainCallback;
            }
            if (mainCallback != null) {
                // Not wrapped in a try, so a RemoteException from the main process reaches the
                // caller.
                return mainCallback.checksum(data);
            }
            return 0;
        }

        @Override
        public void onError(String error) throws RemoteException {
            // 只转发给主进程
            LonglinkCallback mainCallback;
            synchronized (lockKey) {
                mainCallback = NetcoreServiceStub.this.mainCallback;
            }
            if (mainCallback != null) {
                try {
                    mainCallback.onError(error);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean submit(AccountInfo account, DeviceInfo device) throws RemoteException {
            if (account != null && device != null) {
                LonglinkCallback mainCallback;
                synchronized (lockKey) {
                    mainCallback = NetcoreServiceStub.this.mainCallback;
                }
                if (mainCallback != null) {
                    try {
                        return mainCallback.submit(account, device);
                    } catch (RemoteException e) {
                        return false;
                    }
                }
            }
            return false;
        }

        @Override
        public void onResponse(byte[] data) throws RemoteException {
            // 只转发给主进程
            LonglinkCallback mainCallback;
            synchronized (lockKey) {
                mainCallback = NetcoreServiceStub.this.mainCallback;
            }
            if (mainCallback != null) {
                try {
                    mainCallback.onResponse(data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int decode(byte[] data) throws RemoteException {
            // 只转发给主进程
            LonglinkCallback mainCallback;
            synchronized (lockKey) {
                mainCallback = NetcoreServiceStub.this.mainCallback;
            }
            if (mainCallback != null) {
                try {
                    mainCallback.decode(data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return 0;
        }

        @Override
        public int compress(byte[] data) throws RemoteException {
            // 转发给主进程
            LonglinkCallback mainCallback;
            synchronized (lockKey) {
                mainCallback = NetcoreServiceStub.this.mainCallback;
            }
            if (mainCallback != null) {
                try {
                    mainCallback.compress(data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            // 转发给子进程
            List<LonglinkCallback> subCallbackList;
            synchronized (lockKey) {
                subCallbackList = new LinkedList<>(subCallbacks.keySet());
            }
            for (LonglinkCallback callback : subCallbackList) {
                try {
                    callback.compress(data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return 0;
        }

        @Override
        public String[] onNewDns(String host) throws RemoteException {
            LonglinkCallback mainCallback;
            synchronized (lockKey) {
                mainCallback = NetcoreServiceStub.this.mainCallback;
            }
            if (mainCallback != null) {
                try {
                    return mainCallback.onNewDns(host);
                } catch (RemoteException e) {
                    return null;
                }
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    };

    // 监听主callback死亡
    private final IBinder.DeathRecipient mainDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            NetLog.error(TAG, "main binder died");
            // Only notifies the listener; mainCallback stays set until the next
            // registerMainCallback or unregisterAllCallbacks.
            deathListener.onDeath();
        }
    };

    @Override
    public boolean isRunning() throws RemoteException {
        return true;
    }

    @Override
    public void init() throws RemoteException {
        NetLog.warn(TAG, "deinit");
        unregisterAllCallbacks();
        NetcoreLogic.deinit();
    }

    @Override
    public void setCallback(AccountInfo account, DeviceInfo device) throws RemoteException {
        XhsLogic.AccountInfo finalAccount = new XhsLogic.AccountInfo(account.uid, account.sid, account.app, true);
        XhsLogic.DeviceInfo finalDevice = new XhsLogic.DeviceInfo(device.appVersion, device.deviceId, device.platform, device.os, device.deviceName, device.osVersion, device.fingerprint);
        NetcoreLogic.setAccountInfo(finalAccount, finalDevice);

    }

    @Override
    public String getVersion() throws RemoteException {
        return NetcoreLogic.getVersion();
    }

    @Override
    public void startDetect(InitOptions options, NetworkDetectConfig detectConfig, ReportConfig reportConfig, LonglinkCallback callback) throws RemoteException {

        NetLog.setDebug(appContext, options.debug);
        if(options.shouldClearCallbacks()) {
            unregisterAllCallbacks();
        }

        // Example: with package "pkg", a caller in process "pkg" is taken as the main process,
        // while one in "pkg:remote" is taken as a sub process.
        if (appContext.getPackageName().equals(options.getProcessName())) {
            NetLog.debug(TAG, "init called by main process");
            //callback only in main process
            registerMainCallback(callback);
            NetcoreLogic.init(appContext, options, detectConfig, reportConfig, callbackRelay);
        } else {
            NetLog.debug(TAG, "init called by sub process");
            //subprocess
            registerSubCallback(callback);
        }
    }

    @Override
    public void start() throws RemoteException {
        NetcoreLogic.start();
    }

    @Override
    public void setEnabled(boolean enable) throws RemoteException {
        NetcoreLogic.setEnabled(enable);
    }

    @Override
    public void setLevel(int level) throws RemoteException {
        NetcoreLogic.setLevel(level);
    }

    @Override
    public void flush() throws RemoteException {NetcoreLogic.flush();}

    @Override
    public void release() throws RemoteException {XhsLogic.nativeCrash();
    }

    @Override
    public void close() throws RemoteException {
        NetcoreLogic.close();
    }



    @Override
    public int submitTask(final RemoteTask wrapper, final Connection connection) throws RemoteException {
        return NetcoreLogic.startTask(new TaskCallbackAdapter(connection) {
            @Override
            public void onResponseBytes(@Nullable byte[] bytes) {
                try {
                    wrapper.setBytes(bytes);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(int received, int total) {
                try {
                    wrapper.setRange(received, total);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Nullable
            @Override
            public byte[] getRequestBytes() {
                try {
                    return wrapper.getBytes();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Reached only after a RemoteException, so a client that cannot be reached yields
                // no request bytes.
                return null;
            }
        });
    }

    @Override
    public long getLongValue() throws RemoteException {
        return NetcoreLogic.getLongValue();
    }

    @Override
    public void reset() throws RemoteException {NetcoreLogic.reset();}

    public interface DeathListener {
        /**
         * Told each time the binder of the current main callback dies.
         */
        void onDeath();
    }
}
