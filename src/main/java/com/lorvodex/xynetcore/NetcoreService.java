/*
 * An Android Service that hands out an INetcoreService binder and forwards every interface call to
 * a NetcoreServiceStub built in onCreate. The delegate field is therefore null until onCreate has
 * run, and each forwarding method depends on it. onBind and asBinder return that same stub object.
 * When the stub reports a death through its listener, the service calls init on the stub and then
 * stops itself.
 */
package com.lorvodex.xynetcore;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.lorvodex.xynetcore.common.NetworkDetectConfig;

import app.netcore.service.NetcoreServiceStub;
import netcore.common.AccountInfo;
import netcore.common.Connection;
import netcore.common.DeviceInfo;
import netcore.common.InitOptions;
import netcore.common.NetLog;
import netcore.common.ReportConfig;
import lib.net.core.remote.INetcoreService;
import netcore.remote.LonglinkCallback;
import netcore.remote.TaskWrapper;

public class NetcoreService extends Service implements INetcoreService {
  private static final String TAG = "NetcoreService";

  /**
   * Assigned once in onCreate and never replaced. onBind, asBinder and every forwarding method
   * read it without a null check.
   */
  private INetcoreService.Stub delegate;

  @Override public long getLongValue() throws RemoteException {
    return delegate.getLongValue();
  }

  @Override public void flush() throws RemoteException {
    delegate.flush();
  }

  @Override public void reset() throws RemoteException {
    delegate.reset();
  }

  @Override public void setLevel(int level) throws RemoteException {
    delegate.setLevel(level);
  }

  @Override public void release() throws RemoteException {
    delegate.release();
  }

  /**
   * Returns the same stub as onBind, so local callers and bound clients reach one object.
   */
  @Override public IBinder asBinder() {
    return delegate;
  }

  @Override public void startDetect(InitOptions clientInfo, NetworkDetectConfig detectConf,
      ReportConfig reportConf, LonglinkCallback cb)
      throws RemoteException {
    // The only added behaviour here is this debug log; the arguments pass to the stub unchanged.
    NetLog.debug(TAG, "init");
    delegate.startDetect(clientInfo, detectConf, reportConf, cb);
  }

  @Override public int submitTask(TaskWrapper task, Connection conn) throws RemoteException {
    return delegate.submitTask(task, conn);
  }

  @Override public void setEnabled(boolean enabled) throws RemoteException {
    delegate.setEnabled(enabled);
  }

  @Override public void start() throws RemoteException {
    delegate.start();
  }

  @Override public void close() throws RemoteException {
    delegate.close();
  }

  @Override public boolean isRunning() throws RemoteException {
    return delegate.isRunning();
  }

  /**
   * The intent is ignored, so every binding client receives the same stub instance.
   */
  @androidx.annotation.Nullable @Override public IBinder onBind(Intent intent) {
    return delegate;
  }

  @Override public void onCreate() {
    super.onCreate();
    NetLog.debug(TAG, "onCreate");

    // The listener is handed to the stub, which decides when onDeath runs. A RemoteException from
    // init is only printed, and stopSelf runs either way.
    delegate = new NetcoreServiceStub(getApplicationContext(), new NetcoreServiceStub.DeathListener() {
      @Override public void onDeath() {
        NetLog.error(TAG, "onMainProcessDied, stopSelf");
        try {
          delegate.init();
        } catch (RemoteException e) {
          e.printStackTrace();
        }
        stopSelf();
      }
    });
  }

  @Override public void onDestroy() {
    NetLog.warn(TAG, "onDestroy");
    super.onDestroy();
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    // Defers to the default Service return value and adds no handling of the intent.
    return super.onStartCommand(intent, flags, startId);
  }

  @Override public String getVersion() throws RemoteException {
    return delegate.getVersion();
  }

  @Override public void init() throws RemoteException {
    delegate.init();
  }

  @Override public void setCallback(AccountInfo accountInfo, DeviceInfo deviceInfo) throws RemoteException {
    delegate.setCallback(accountInfo, deviceInfo);
  }

}
