/*
 * Crops one image: it loads the source with a sample size, saves the cropped bitmap in the chosen
 * format and reports through Callback2. A missing bitmap and a null result from saveCroppedBitmap
 * both end in onError with a generic "failed" throwable. The shared latch is counted down in a
 * finally block, so a waiting coordinator is released even if loading or saving throws.
 */
package app.capa.crop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Pair;

import java.util.concurrent.CountDownLatch;

import app.capa.commons2.CapaLog;
import threadpool.ThreadPriority2;
import xy.utils.thread.task.PriorityRunnable;

public class CropImageWorker extends PriorityRunnable {
    private static final String TAG = "CropImageWorker";
    private final CropInfo info;
    private final Callback2 callback;
    private final CountDownLatch latch;
    /**
     * JPEG unless the four-argument constructor supplies another format.
     */
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public CropImageWorker(CropInfo info, CountDownLatch latch, Callback2 callback) {
        super("cropImage", ThreadPriority2.NORMAL);
        this.info = info;
        this.latch = latch;
        this.callback = callback;
    }

    public CropImageWorker(CropInfo info, CountDownLatch latch, Callback2 callback,Bitmap.CompressFormat format) {
        super("cropImage", ThreadPriority2.NORMAL);
        this.info = info;
        this.latch = latch;
        this.callback = callback;
        this.format = format;
    }

    @Override
    public void execute() {
        try {
        Uri uri = info.uri;
        long startTime = System.currentTimeMillis();
        // The first element of the returned pair is taken as the bitmap; a null pair is treated
        // like a missing bitmap.
        Pair result = CropImageUtils.INSTANCE.loadBitmapWithSampleSize(uri);
        Bitmap bitmap = result != null ? (Bitmap) result.first : null;

        if (bitmap != null) {
            CapaLog.logDebug("AlbumCropImage", "bitmapWidth -->" + bitmap.getWidth() + "   bitmapHeight -->" + bitmap.getHeight());
        }
        if (bitmap != null) {
            CropResult cropResult = CropImageUtils.INSTANCE.saveCroppedBitmap(info, bitmap, format);
            if (callback != null) {
                if (cropResult != null) {
                    callback.onSuccess(cropResult);
                } else {
                    callback.onError(new Throwable("failed"));
                }
            }
        } else {
            // As in the branch above, a null callback is skipped.
            if (callback != null) {
                callback.onError(new Throwable("failed"));
            }
        }
        CapaLog.logDebug(TAG, "图片处理时间 time =  " + (System.currentTimeMillis() - startTime));
        } finally {
        // 通知等待方该任务已结束
        if(latch != null){
            latch.countDown();
        }
        }
    }

    /**
     * At most one of these is called per run, on the worker's thread, before the latch counts
     * down.
     */
    public interface Callback2 {
        void onError(Throwable th);

        void onSuccess(CropResult result);
    }
}
