/*
 * Loads images through the Fresco pipeline as decoded Bitmaps or as raw encoded streams, and finds
 * files Fresco already stored in its main disk cache. loadBitmap tries that disk file first and
 * decodes it on the calling thread. On a miss, it fetches the encoded bytes and a subscriber
 * decodes them later. Both subscribers own the buffer reference they receive and close it after
 * the callback returns.
 */
package app.fresco

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.facebook.common.memory.PooledByteBuffer
import java.io.File
import java.io.InputStream
import com.facebook.common.memory.PooledByteBufferInputStream
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.core.ImagePipelineFactory

object FrescoUtil {
    /** 从磁盘缓存中加载文件成 Bitmap, 加载顺序不保证与调用顺序一致，需要外部保证 */
    fun loadBitmap(uri: Uri, scaleSize: Int, config: Bitmap.Config, callback: Callback2<Bitmap>) {
        // A cache hit is decoded synchronously, so the callback runs before loadBitmap returns;
        // only the miss path is asynchronous.
        val fileFromDiskCache = findCachedFile(uri.toString())
        if (fileFromDiskCache != null) {
            val options = BitmapFactory.Options()
            // inSampleSize shrinks each dimension, so a value of 2 decodes a 1000x800 file as
            // 500x400, and values of 1 or less keep the full size.
            options.inSampleSize = scaleSize
            options.inPreferredConfig = config
            val bitmap = BitmapFactory.decodeFile(fileFromDiskCache.toString(), options)
            if (bitmap != null) {
                callback.onSuccess(bitmap)
            } else {
                callback.onFailure(Throwable("FrescoUtil bitmap decode failed"))
            }
        } else {
            // With CallerThreadExecutor, the subscriber runs on whichever pipeline thread
            // completes the fetch, not on the thread that called loadBitmap.
            val imageRequest = com.facebook.imagepipeline.request.ImageRequest.fromUri(uri)
            val dataSource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchEncodedImage(imageRequest, true)
            dataSource.subscribe(BitmapSubscriber(callback, scaleSize), com.facebook.common.executors.CallerThreadExecutor.getInstance())
        }
    }

    /** 仅从磁盘缓存中加载文件成 Bitmap */
    fun decodeFromCache(url: String): Bitmap? {
        val file = findCachedFile(url)
        return file?.let {
            val options = BitmapFactory.Options()
            // RGB_565 stores two bytes per pixel with no alpha. The result is null on a cache miss
            // or when the file fails to decode.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            BitmapFactory.decodeFile(file.toString(), options)
        }
    }

    /** 从磁盘缓存中找到文件 */
    fun findCachedFile(path: String): File? {
        val imagePipelineFactory = ImagePipelineFactory.getInstance()
        // The key is built from the raw string, so a lookup hits only if the pipeline stored the
        // entry under an equal key.
        val cacheKey = com.facebook.cache.common.SimpleCacheKey(path)
        val mainBufferedDiskCache = imagePipelineFactory.getMainFileCache()
        // A missing key and a null resource both fall through to the final null.
        if (mainBufferedDiskCache.hasKey(cacheKey)) {
            val fileResource = mainBufferedDiskCache.getResource(cacheKey) as com.facebook.binaryresource.FileBinaryResource?
            if (fileResource != null) {
                return fileResource.getFile()
            }
        }
        return null
    }

    /** 获取图片的编码数据，以 InputStream 回调，回调返回后流即被关闭 */
    fun loadStream(uri: Uri, callback: Callback2<InputStream>) {
        val imageRequest = com.facebook.imagepipeline.request.ImageRequest.fromUri(uri)
        val dataSource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchEncodedImage(imageRequest, true)
        // The callback runs on the thread that completes the fetch, which may not be the caller's.
        dataSource.subscribe(StreamSubscriber(callback), com.facebook.common.executors.CallerThreadExecutor.getInstance())
    }

    /** 发起图片编码数据的请求，不处理结果 */
    fun prefetch(url: String) {
        val request = com.facebook.imagepipeline.request.ImageRequest.fromUri(Uri.parse(url))
        // The returned data source is neither kept nor subscribed, so the caller never learns
        // whether the fetch succeeded.
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchEncodedImage(request, true)
    }

    interface Callback2<T> {
        fun onSuccess(result: T)
        fun onFailure(throwable: Throwable)
    }

    private class BitmapSubscriber(private val callback: Callback2<Bitmap>, private val inSampleSize: Int) :
            BaseDataSubscriber<com.facebook.common.references.CloseableReference<PooledByteBuffer>>() {

        override fun onNewResultImpl(dataSource: DataSource<com.facebook.common.references.CloseableReference<PooledByteBuffer>>) {
            // Intermediate results are skipped, so each fetch is decoded once, from its final
            // result.
            if (!dataSource.isFinished()) {
                return
            }
            // This subscriber owns the returned reference and must close it. A null result ends
            // the call without invoking either callback method.
            val byteBuffers = dataSource.getResult()
            if (byteBuffers == null) {
                return
            }
            val pooledByteBuffer = byteBuffers.get()
            val inputStream = PooledByteBufferInputStream(pooledByteBuffer)
            try {
                val options = BitmapFactory.Options()
                options.inSampleSize = inSampleSize
                val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
                if(bitmap == null){
                    callback.onFailure(Throwable("FrescoUtil bitmap decode failed"))
                }else{
                    callback.onSuccess(bitmap)
                }
            } finally {
                // The stream is closed before the buffer reference, whose release returns the
                // pooled memory. Both steps run even if the callback throws.
                com.facebook.common.internal.Closeables.closeQuietly(inputStream)
                com.facebook.common.references.CloseableReference.closeSafely(byteBuffers)
            }
        }

        override fun onFailureImpl(dataSource: DataSource<com.facebook.common.references.CloseableReference<PooledByteBuffer>>) {
            // A missing failure cause is replaced with a generic Throwable, so onFailure never
            // receives null.
            callback.onFailure(dataSource.getFailureCause() ?: Throwable("FrescoUtil fetch image failed"))
        }
    }

    /**
     * Hands the fetched bytes to the callback as a stream that reads the pooled buffer and is
     * valid only while onSuccess runs.
     */
    private class StreamSubscriber(private val callback: Callback2<InputStream>) :
            BaseDataSubscriber<com.facebook.common.references.CloseableReference<PooledByteBuffer>>() {

        override fun onNewResultImpl(dataSource: DataSource<com.facebook.common.references.CloseableReference<PooledByteBuffer>>) {
            if (!dataSource.isFinished()) {
                return
            }
            val byteBuffers = dataSource.getResult()
            if (byteBuffers == null) {
                return
            }
            val pooledByteBuffer = byteBuffers.get()
            val inputStream = PooledByteBufferInputStream(pooledByteBuffer)
            try {
                callback.onSuccess(inputStream);
            } finally {
                com.facebook.common.internal.Closeables.closeQuietly(inputStream)
                // Releasing the reference frees the buffer behind the stream, so callers must not
                // keep the stream after onSuccess returns.
                com.facebook.common.references.CloseableReference.closeSafely(byteBuffers)
            }
        }

        override fun onFailureImpl(dataSource: DataSource<com.facebook.common.references.CloseableReference<PooledByteBuffer>>) {
            callback.onFailure(dataSource.getFailureCause() ?: Throwable("FrescoUtil fetch image failed"))
        }
    }
}
