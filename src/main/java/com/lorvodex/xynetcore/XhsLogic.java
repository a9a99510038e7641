/*
 * Java side of a long-link session. It keeps one static LonglinkCallback, declares native entry
 * points for addressing, login, network detection and server time, and defines the plain account
 * and device types that login takes. The private static methods of JniCallback turn incoming
 * events into calls on the held callback: data frames, kicks, link status, DNS lookups, login
 * requests and profiling reports. Each of them catches RemoteException and returns a fallback:
 * ENoHandled, null or false. setCallback must run before any of these methods, because each one
 * dereferences sCallback without a null check.
 */
package com.lorvodex.xynetcore;

import android.os.RemoteException;

import app.session.proto.TimeSyncProto;
import netcore.common.NetLog;
import netcore.remote.LonglinkCallback;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 1. 登录态管理
 * 2. 推送机制：数据接收和应答
 */
public class XhsLogic {

  private static final String tag = "XhsLogic";
  /**
   * Shared by every JniCallback method. setCallback replaces it outright, and a null argument is
   * stored as given.
   */
  private static LonglinkCallback sCallback;

  /**
   * 用于hold住网络长链回调对象: 登录相关， 发送数据相关。
   */
  public static void setCallback(LonglinkCallback callback) {
    NetLog.debug(tag, "setCallback: " + callback);
    sCallback = callback;
  }

  /**
   * Each status carries a negative code from -1 to -5, which value() returns.
   */
  public enum SessionStatus {
    EIdle(-1),
    ELoggingIn(-2),
    ELoggedIn(-3),
    ELoggingOut(-4),
    EEnd(-5);

    private final int value;

    SessionStatus(int value) {
      this.value = value;
    }

    /**
     * Inverse of value(): parse(-3) gives ELoggedIn. Any other code, such as 0 or -6, falls
     * through the switch to EIdle.
     */
    public static SessionStatus parse(int cmd) {
      switch (cmd) {
        case -1:
          return SessionStatus.EIdle;
        case -2:
          return SessionStatus.ELoggingIn;
        case -3:
          return SessionStatus.ELoggedIn;
        case -4:
          return SessionStatus.ELoggingOut;
        case -5:
          return SessionStatus.EEnd;
      }
      return SessionStatus.EIdle;
    }

    public int value() {
      return value;
    }
  }

  /**
   * Immutable login data. requestLogin builds it from netcore.common.AccountInfo and maps hasChat
   * to enableChat.
   */
  public static class AccountInfo {
    //用户id
    public final String uid;
    public final String sid;
    //产品标识
    public final String app;
    //是否打开IM功能
    public final boolean enableChat;

    public AccountInfo(String uid, String sid, String app, boolean enableChat) {
      this.uid = uid;
      this.sid = sid;
      this.app = app;
      this.enableChat = enableChat;
    }
  }

  /**
   * Every field is a public, mutable String, assigned in the same order as the constructor
   * parameters.
   */
  public static class DeviceInfo {
    //客户端VersionName
    public String appVersion;
    //deviceId
    public String deviceId;
    //客户端platform
    public String platform;
    //客户端os
    public String os;
    //设备名称
    public String deviceName;
    //系统版本
    public String osVersion;
    //指纹信息
    public String fingerprint;

    public DeviceInfo(String appVersion, String deviceId, String platform, String os,
        String deviceName, String osVersion, String fingerprint) {
      this.appVersion = appVersion;
      this.deviceId = deviceId;
      this.platform = platform;
      this.os = os;
      this.deviceName = deviceName;
      this.osVersion = osVersion;
      this.fingerprint = fingerprint;
    }
  }

  public static class JniCallback {
    /**
     * The private constructor prevents instances, so the class serves only as a holder of its
     * static handlers.
     */
    private JniCallback() {
    }

    /**
     * @param data 服务端返回的数据的二进制序列化数据
     * @return ack状态码，0已消费，1无处理类，等待后续消费, 2未知类型。
     */
    private static int onSignal(@androidx.annotation.Nullable byte[] data) {
      // A RemoteException yields ENoHandled, so a failed delivery waits for later consumption
      // instead of being acknowledged as handled.
      try {
        return sCallback.sendPacket(data);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      return AckCode.ENoHandled;
    }

    /**
     * @param data 服务端返回的数据的二进制序列化数据
     * @return ack状态码，0已消费，1无处理类，等待后续消费, 2未知类型。
     */
    private static int onPush(@androidx.annotation.Nullable byte[] data) {
      try {
        // The result of compress is passed through unchanged as the ack code. A RemoteException
        // falls through to ENoHandled below.
        return sCallback.compress(data);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      return AckCode.ENoHandled;
    }

    /**
     * @param data 服务端返回的数据的二进制序列化数据
     * @return ack状态码，0已消费，1无处理类，等待后续消费, 2未知类型。
     */
    private static int onChat(@androidx.annotation.Nullable byte[] data) {
      try {
        // The same pattern as onPush: the result of decode is the ack code, and ENoHandled is
        // returned on failure.
        return sCallback.decode(data);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      return AckCode.ENoHandled;
    }

    /**
     * @param data 服务端返回的数据的二进制序列化数据
     * @return ack状态码，0已消费，1无处理类，等待后续消费, 2未知类型。
     */
    private static int onRoom(@androidx.annotation.Nullable byte[] data) {
      try {
        // The result of checksum is the ack code, and ENoHandled is returned on failure.
        return sCallback.checksum(data);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      return AckCode.ENoHandled;
    }

    /**
     * The kick message goes to onError. A failure is only printed, and the caller learns nothing
     * of it.
     */
    private static void onKicked(String data) {
      try {
        sCallback.onError(data);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }

    private static void onLongLinkStatusChange(int status) {
      try {
        sCallback.setMode(status);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }

    /**
     * Returns the callback's address list for the host, or null when the remote call fails.
     */
    private static String[] onNewDns(String host) {
      try {
        return sCallback.onNewDns(host);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      return null;
    }

    /**
     * Sends two empty objects to submit, then reads their fields once the call returns. The result
     * is a two-element array holding this class's AccountInfo at index 0 and its DeviceInfo at
     * index 1. It is null when submit reports false or the call throws.
     */
    private static Object[] requestLogin() {
      netcore.common.AccountInfo accountInfo = new netcore.common.AccountInfo();
      netcore.common.DeviceInfo deviceInfo = new netcore.common.DeviceInfo();
      try {
        boolean isAvailable = sCallback.submit(accountInfo, deviceInfo);
        NetLog.debug(tag, "requestLogin: available:" + isAvailable + ", uid: " + accountInfo.uid);

        if (!isAvailable) {
          return null;
        }

        // This copy maps hasChat onto enableChat; every other field keeps its name.
        XhsLogic.AccountInfo ai = new XhsLogic.AccountInfo(accountInfo.uid, accountInfo.sid, accountInfo.app, accountInfo.hasChat);
        XhsLogic.DeviceInfo di = new XhsLogic.DeviceInfo(deviceInfo.appVersion, deviceInfo.deviceId, deviceInfo.platform, deviceInfo.os, deviceInfo.deviceName, deviceInfo.osVersion, deviceInfo.fingerprint);
        return new Object[]{ai, di};
      } catch (RemoteException e) {
        e.printStackTrace();
      }

      return null;
    }

    /**
     * Foreground state is answered by the callback's isConnected, and false is returned if the
     * call fails.
     */
    private static boolean isAppForeground() {
      try {
        return sCallback.isConnected();
      } catch (RemoteException e) {
        e.printStackTrace();
      }

      return false;
    }

    //profile
    private static void reportDnsProfile(byte[] data) {
      try {
        // A null report is skipped, so no remote call is made for it. The other profile reporters
        // follow the same pattern.
        if (data != null) {
          sCallback.onSend(data);
        }
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }

    private static void reportConnectProfile(byte[] data) {
      try {
        if (data != null) {
          sCallback.onReceive(data);
        }
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }

    private static void reportTaskProfile(byte[] data) {
      try {
        if (data != null) {
          sCallback.onResponse(data);
        }
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }

    private static void reportNoopProfile(byte[] data) {
      try {
        if (data != null) {
          sCallback.onPush(data);
        }
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }

    private static void reportNetworkDetectResult(boolean enabled) {
      try {
        sCallback.setEnabled(enabled);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }

    /**
     * Forwards the status code unchanged. Its values may match SessionStatus codes, but nothing
     * here converts them.
     */
    private static void reportSessionStatus(int status) {
      try {
        sCallback.setState(status);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The codes match the ack Javadoc above. The handlers return ENoHandled as their fallback so
   * that a failed delivery is not treated as consumed.
   */
  public static class AckCode {
    public static final int EConsumed = 0;
    public static final int ENoHandled = 1;
    public static final int EUnknownBuzi = 2;
  }

  /**
   * Only logs the offset it computes; nothing is stored. Null data is skipped, and a parse failure
   * is printed.
   */
  private static void onServerTime(long nowNano, byte[] serverNow) {
    NetLog.debug(tag, "onServerTime: start = " + nowNano + ", data=" + serverNow);
    try {
      if (serverNow != null) {
        TimeSyncProto.SyncMessage message = TimeSyncProto.SyncMessage.parseFrom(serverNow);
        long toNow = System.currentTimeMillis();

        long cost = toNow - nowNano;
        long timestamp = message.getTimeSync().getTimestamp();
        // Takes the midpoint of the round trip as the local moment of the server stamp. With
        // nowNano=1000, toNow=1200 and timestamp=1150: cost is 200, the midpoint is 1100, and diff
        // is 50.
        long diff = timestamp - (nowNano + cost / 2);

        NetLog.debug(tag, "onServerTime: serv_cli_time_diff=" + diff);
      }
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
    }
  }

  /**
   * Declared native, so a call without its native implementation loaded throws
   * UnsatisfiedLinkError.
   */
  public static native void setLonglinkAddrAndIP(String serverAddr, int[] ports, String[] ips, String degrade);

  public static native void setClientVersion(int clientVersion);

  public static native void onNetworkConnectivityChanged();

  public static native void login(AccountInfo accountInfo, DeviceInfo deviceInfo);

  public static native void logout();

  public static native void setNetworkDetectingConfig(boolean enable, long interval, String url, long timeout,
      String degradeIP, long degradeTtl);

  public static native void requestNetworkDetecting();

  public static native void debugKicked(int kickAfter);

  public static native void onForeground(boolean backToForeground);

  public static native long getServerTimestamp();

  public static native String getChatToken();

  public static native void nativeCrash();
}
