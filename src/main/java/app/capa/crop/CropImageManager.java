/*
 * Crops the selected album items that need it on worker threads, then writes each crop's file path
 * and quality back onto the matching selected items. startCropExpWithFormat builds a CropInfo for
 * each item that has no edited path and whose needCrop is true. cropImagesWithFormat then submits
 * one CropImageWorker per request, and all of them share one CountDownLatch. A coordinating task
 * waits on that latch, dismisses the progress dialog, applies the results and reports image models
 * through ResultCallback. When nothing needs cropping, the callback fires at once with the
 * unchanged selection.
 */
package app.capa.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.lorvodex.capa.lib.R;
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import capa.album.SelectItem;
import app.capa.commons2.CapaLog;
import app.capa.commons2.NetworkState;
import app.capa.videoedit.editor.CapaModelConverter;
import app.util.thread.ThreadUtils;
import app.util3.LoadingDialog;
import capa.album.model.AlbumItem2;
import capa.media.location.ExifHelper;
import threadpool.ThreadPriority2;
import xy.utils.device.DisplayUtils;
import xy.utils.thread.task.PriorityRunnable;

public class CropImageManager {

    private static final String TAG = "CropImageManager";
    private final SelectItem selectItem;
    /**
     * Pending requests keyed by album item; each startCropExpWithFormat call clears and refills it
     * under lock.
     */
    private final Map<AlbumItem2, CropInfo> cropInfoMap = new ConcurrentHashMap<>();
    /**
     * Finished crops of the current run; workers add entries on success and remove them on error.
     */
    private final Map<AlbumItem2, CropResult> cropResultMap = new ConcurrentHashMap<>();
    /**
     * Guards filling and clearing cropInfoMap; updates made by workers lock on cropResultMap
     * itself.
     */
    private final Object lock = new Object();
    private ResultCallback resultCallback;
    public boolean cropping = false;
    /**
     * Held weakly so the manager does not keep the given context alive; the dialog is built from
     * it, while strings come from appContext.
     */
    private WeakReference<Context> contextRef;
    private Context appContext;
    private LoadingDialog cropDialog;
    private List<Future<?>> futures = new ArrayList<>();

    public CropImageManager(Context context, SelectItem selectItem) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        this.appContext = context.getApplicationContext();
        this.contextRef = new WeakReference<>(context);
        this.selectItem = selectItem;
    }

    /**
     * Matches results to the selection by file path rather than by object. Every selected item
     * with an equal path gets the crop path and quality. Items without a result are left
     * untouched.
     */
    private void applyCropResults() {
        List<AlbumItem2> newItems = selectItem.getSelectedItems();
        CapaLog.logDebug(TAG, "裁剪结果 最终图片数量 = " + cropResultMap.size());
        for (Map.Entry<AlbumItem2, CropResult> entry : cropResultMap.entrySet()) {
            AlbumItem2 albumItem2 = entry.getKey();
            CropResult cropResult = entry.getValue();
            for (AlbumItem2 item : newItems) {
                if (item.getPath().equals(albumItem2.getPath())) {
                    item.setCropPath(cropResult.file.getPath());
                    item.setCropQuality(cropResult.quality);
                }
            }
            CapaLog.logDebug(TAG, "裁剪结果 cropResult = " + cropResult.toString());
        }
    }

    /**
     * Posts the work with NetworkState.runOnUiThread. A failed dismiss is only logged, and the
     * reference is dropped either way, so the next show builds a new dialog.
     */
    private void dismissProgress() {
        NetworkState.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cropDialog != null) {
                    try {
                        cropDialog.dismiss();
                    } catch (Exception e) {
                        CapaLog.logInfo(TAG, "dismiss dialog error");
                    }
                    cropDialog = null;
                }
            }
        });
    }

    /**
     * Converts the whole current selection and its edit info, so items that were not cropped are
     * reported too.
     */
    private void notifyCallback() {
        if (resultCallback != null) {
            resultCallback.onCropped(CapaModelConverter.buildImageModels(selectItem.getSelectedItems(), selectItem.getEditInfo()));
        }
    }

    /**
     * Builds a non-cancelable dialog once and reuses it on later calls; any exception while
     * building or showing it is only logged.
     */
    private void showProgressDialog() {
        NetworkState.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (cropDialog == null) {
                        cropDialog = new LoadingDialog(contextRef.get(), R.style.CapaCustomProgressDialog);
                        cropDialog.setCancelable(false);
                        cropDialog.setMessage(appContext.getString(R.string.capa_progress_loading));
                    }
                    cropDialog.show();
                } catch (Exception e) {
                    CapaLog.logDebugWithThrowable(TAG, "show progress dialog error", e);
                }
            }
        });
    }

    private void cropImages() {
        cropImagesWithFormat(Bitmap.CompressFormat.JPEG);
    }

    private void cropImagesWithFormat(Bitmap.CompressFormat format) {
        // With no requests there is nothing to crop and no callback is sent from here;
        // startCropExpWithFormat handles that case itself.
        if (cropInfoMap.isEmpty()) {
            return;
        }
        // A snapshot fixes the worker count for this run. For example, three entries give a latch
        // of 3 and three workers, even if a later start call refills cropInfoMap.
        final Map<AlbumItem2, CropInfo> infos = new HashMap<>(cropInfoMap);
        CountDownLatch latch = new CountDownLatch(infos.size());
        cropping = true;
        // The coordinator runs as its own task because latch.await blocks until every worker has
        // counted down.
        ThreadUtils.execute(new PriorityRunnable("cropSafe", ThreadPriority2.NORMAL) {
            private void submitWorker(CropImageWorker worker) {
                Future<?> future = ThreadUtils.submit(worker);
                futures.add(future);
            }

            @Override
            public void execute() {
                long startTime = System.currentTimeMillis();
                synchronized (cropResultMap) {
                    cropResultMap.clear();
                }
                for (Map.Entry<AlbumItem2, CropInfo> entry : infos.entrySet()) {
                    CropInfo cropInfo = entry.getValue();
                    final CropImageWorker worker = new CropImageWorker(cropInfo, latch, new CropImageWorker.Callback2() {
                        @Override
                        public void onError(Throwable th) {
                            synchronized (cropResultMap) {
                                // A failed crop leaves no entry, so its item gets no new crop
                                // path; the dialog is dismissed right away.
                                cropResultMap.remove(entry.getKey());
                            }
                            dismissProgress();
                        }

                        @Override
                        public void onSuccess(CropResult result) {
                            synchronized (cropResultMap) {
                                // Copies EXIF data from the source file to the cropped file before
                                // storing the result.
                                ExifHelper.INSTANCE.copyExifInfo(result.uri.getPath(), result.file.getPath());
                                cropResultMap.put(entry.getKey(), result);
                            }
                        }
                    }, format);
                    DisplayUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            submitWorker(worker);
                        }
                    });
                }
                CapaLog.logDebug(TAG, "执行crop任务 count = " + cropInfoMap.size());
                // 不设置超时，等待所有裁剪任务结束
                try {
                    // There is no timeout: each worker counts down in a finally block whether it
                    // succeeds or fails. On an interrupt the trace is printed and the run goes on
                    // with whatever results exist.
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                dismissProgress();
                try {
                    // Results are applied before notifyCallback so that the models it sends carry
                    // the crop paths.
                    applyCropResults();
                } catch (ConcurrentModificationException e) {
                    // select items 在裁剪期间被并发修改
                    CapaLog.logThrowable(e);
                }
                notifyCallback();
                CapaLog.logDebug(TAG, "图片裁剪耗费时间 time = " + (System.currentTimeMillis() - startTime));
                cropping = false;
            }
        });
    }

    public void clear2() {
        clearAll();
    }

    public void dismissProgressPublic() {
        dismissProgress();
    }

    /**
     * Runs under lock; a run already in progress keeps working from its own snapshot.
     */
    public void clearAll() {
        synchronized (lock) {
            cropInfoMap.clear();
            cropResultMap.clear();
        }
    }

    public void setCallback(ResultCallback callback) {
        this.resultCallback = callback;
    }

    public void startCropExp(final LinkedList<AlbumItem2> items, boolean showProgress) {
        startCropExpWithFormat(items, showProgress, Bitmap.CompressFormat.JPEG);
    }

    public void startCropExpWithFormat(final LinkedList<AlbumItem2> items, boolean showProgress, Bitmap.CompressFormat format) {
        // Copied so that later changes to the caller's list do not affect this run.
        final LinkedList<AlbumItem2> fixedItems = new LinkedList<>(items);
        ThreadUtils.execute(new PriorityRunnable("cropExp", ThreadPriority2.NORMAL) {
            @Override
            public void execute() {
                synchronized (lock) {
                    cropInfoMap.clear();
                    for (int i = 0; i < fixedItems.size(); i++) {
                        AlbumItem2 item = fixedItems.get(i);
                        if (TextUtils.isEmpty(item.getEditedPath())) {
                            if (item.needCrop()) {
                                Uri u = Uri.fromFile(new File(item.getPath()));
                                CropInfo info = new CropRequest(u, item.getCropArea(), item.getCropTransform()).toCropInfo();
                                CapaLog.logDebug(TAG, "startCropExp crop " + info);
                                cropInfoMap.put(item, info);
                            }
                        }
                    }
                }

                // The dialog is shown only when there is work and showProgress is true.
                if (!cropInfoMap.isEmpty()) {
                    if (showProgress) {
                        showProgressDialog();
                    }
                    cropImagesWithFormat(format);
                } else {
                    notifyCallback();
                }

            }
        });
    }

    /**
     * Receives models for the whole selection after each run, including runs where nothing needed
     * cropping.
     */
    public interface ResultCallback {
        void onCropped(ArrayList<CapaImageModel> items);
    }
}
