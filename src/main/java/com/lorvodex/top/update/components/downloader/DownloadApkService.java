/*
 * Downloads an update APK through the system DownloadManager and installs it when the download
 * completes. start() passes the URL and an optional MD5 as intent extras. onStartCommand stores
 * them, enqueues the request on a worker thread and registers a receiver for download-complete
 * broadcasts. The receiver matches each broadcast against the stored downloadId, verifies the MD5
 * when one was given, then installs the file and cleans old APKs on another worker thread. The
 * download destination and the receiver's lookup both derive the file path from apkUrl.hashCode(),
 * so they agree only while apkUrl is unchanged.
 */
package com.lorvodex.top.update.components.downloader;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

import app.storage.CacheFileUtils;
import app.idle.Logger;
import app.util.thread.ThreadUtils;
import threadpool.ThreadPriority2;
import xy.utils.thread.task.PriorityRunnable;
import xy.utils.device.ApkFileUtils;
import app.files.AppFileDirs;

public class DownloadApkService extends Service {
    private static final String EXTRA_APK_URL = "extra_apk_url";
    private static final String EXTRA_MD5 = "extra_md5";
    private long downloadId;
    private String apkUrl = null;
    private String md5;
    private String apkPath;

    /**
     * Handles completion broadcasts for every download on the system, so it must filter by id
     * before touching the file.
     */
    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            long completeDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // downloadId starts at 0 and a missing extra reads as -1, so requiring > 0 also
            // ignores broadcasts that arrive before enqueue has set the id.
            if (completeDownLoadId == downloadId && completeDownLoadId > 0) {
                // Rebuilds the path from apkUrl.hashCode() exactly as onStartCommand did, so it
                // points at the DownloadManager destination.
                final File apkFile = new File(CacheFileUtils.buildCachePath(context, String.valueOf(apkUrl.hashCode())));

                if (apkFile.exists()) {
                    ThreadUtils.execute(new PriorityRunnable("update_apk", ThreadPriority2.NORMAL) {
                        @Override
                        public void execute() {
                            try {
                                // A null or empty md5 skips verification. Otherwise the expected
                                // value is upper-cased in the default locale and compared with
                                // getFileMd5, so it matches only if that helper returns the same
                                // uppercase string. On a mismatch the service stops without
                                // installing or cleaning.
                                if (TextUtils.isEmpty(md5) || md5.toUpperCase(Locale.getDefault()).equals(ApkFileUtils.getFileMd5(apkFile))) {
                                    ApkFileUtils.installApk(context, apkFile);
                                } else {
                                    stopSelf();
                                    return;
                                }
                            } catch (FileNotFoundException e) {
                                Logger.logException(e);
                                // After a FileNotFoundException the service asks to stop, but
                                // execution still continues to the cleanup below.
                                stopSelf();
                            }
                            // Passes the current APK file to cleanOldApks, both after the install
                            // call and after a FileNotFoundException.
                            AppFileDirs.cleanOldApks(apkFile);
                        }
                    });
                } else {
                    stopSelf();
                }
            }
        }
    };

    /**
     * md5 may be null or empty to skip verification.
     */
    public static void start(Context context, String apkUrl, String md5) {
        Intent starter = new Intent(context, DownloadApkService.class);
        starter.putExtra(EXTRA_APK_URL, apkUrl);
        starter.putExtra(EXTRA_MD5, md5);
        context.startService(starter);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding returns no interface.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The receiver is registered only when a download was set up, so unregistering can
            // throw IllegalArgumentException, which is logged and ignored.
            unregisterReceiver(downloadCompleteReceiver);
        } catch (IllegalArgumentException e) {
            Logger.logException(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a restart, keeps the previously stored URL and MD5.
        apkUrl = intent != null ? intent.getStringExtra(EXTRA_APK_URL) : apkUrl;
        md5 = intent != null ? intent.getStringExtra(EXTRA_MD5) : md5;
        // Without a URL nothing is downloaded and no receiver is registered.
        if (null == apkUrl) {
            return super.onStartCommand(intent, flags, startId);
        }
        // The destination file is named after the decimal hashCode of the URL; a URL hashing to
        // -12345 is saved as "-12345" under the cache path helper's directory.
        apkPath = CacheFileUtils.buildCachePath(this, String.valueOf(apkUrl.hashCode()));
        if (!TextUtils.isEmpty(apkUrl) && !TextUtils.isEmpty(apkPath)) {
            ThreadUtils.execute(new PriorityRunnable("update_apk", ThreadPriority2.NORMAL) {
                @Override
                public void execute() {
                    // The URL handed to DownloadManager is CacheFileUtils.toAbsoluteUrl(apkUrl),
                    // not apkUrl itself.
                    String url = CacheFileUtils.toAbsoluteUrl(apkUrl);
                    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setVisibleInDownloadsUi(true);
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setMimeType("application/vnd.android.package-archive");
                    request.setDestinationUri(Uri.fromFile(new File(apkPath)));
                    if (downloadManager != null) {
                        // downloadId is written on this worker thread and read later by the
                        // receiver. If DownloadManager is unavailable, it keeps its previous
                        // value.
                        downloadId = downloadManager.enqueue(request);
                    }
                }
            });

            // Registered right away, while the enqueue above runs asynchronously; the id check in
            // the receiver covers broadcasts that come before the id is set.
            registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
