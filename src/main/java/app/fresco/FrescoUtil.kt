package app.fresco

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.facebook.common.memory.PooledByteBuffer
import java.io.File
import java.io.InputStream
import l.k.e.i.i_2
import l.k.f.c_2
import l.k.f.d_2
import l.k.l.g.k_2

object FrescoUtil {
    /** 从磁盘缓存中加载文件成 Bitmap, 加载顺序不保证与调用顺序一致，需要外部保证 */
    fun loadBitmap(uri: Uri, scaleSize: Int, config: Bitmap.Config, callback: Callback2<Bitmap>) {
        // A disk-cache hit decodes on the calling thread and calls back before this returns. A
        // miss goes through the pipeline asynchronously, so the order of callbacks is not
        // guaranteed.
        val fileFromDiskCache = findCachedFile(uri.toString())
        if (fileFromDiskCache != null) {
            val options = BitmapFactory.Options()
            // A value of 2 halves each side, so a 1000x800 image decodes to 500x400, a quarter of
            // the pixels.
            options.inSampleSize = scaleSize
            options.inPreferredConfig = config
            val bitmap = BitmapFactory.decodeFile(fileFromDiskCache.toString(), options)
            if (bitmap != null) {
                callback.onSuccess(bitmap)
            } else {
                callback.onFailure(Throwable("FrescoUtil bitmap decode failed"))
            }
        } else {
            // On this path scaleSize is applied but config is not, so the decoder's default config
            // is used.
            val imageRequest = l.k.l.u.d_2.b(uri)
            val dataSource = l.k.h.b.a.d_2.b().n(imageRequest, true)
            dataSource.j(BitmapSubscriber(callback, scaleSize), l.k.e.c.a.a())
        }
    }

    /** 仅从磁盘缓存中加载文件成 Bitmap */
    fun decodeFromCache(url: String): Bitmap? {
        val file = findCachedFile(url)
        return file?.let {
            val options = BitmapFactory.Options()
            // RGB_565 stores 2 bytes per pixel with no alpha, half of what ARGB_8888 needs.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            BitmapFactory.decodeFile(file.toString(), options)
        }
    }

    /** 从磁盘缓存中找到文件 */
    fun findCachedFile(path: String): File? {
        val imagePipelineFactory = k_2.j()
        val cacheKey = l.k.c.a.k_2(path)
        val mainBufferedDiskCache = imagePipelineFactory.l()
        // Returns null when the key is absent or the cache yields no resource for it.
        if (mainBufferedDiskCache.f(cacheKey)) {
            val fileResource = mainBufferedDiskCache.b(cacheKey) as l.k.b.c_2?
            if (fileResource != null) {
                return fileResource.c()
            }
        }
        return null
    }

    /** 获取图片的编码数据，以 InputStream 回调，回调返回后流即被关闭 */
    fun loadStream(uri: Uri, callback: Callback2<InputStream>) {
        val imageRequest = l.k.l.u.d_2.b(uri)
        val dataSource = l.k.h.b.a.d_2.b().n(imageRequest, true)
        dataSource.j(StreamSubscriber(callback), l.k.e.c.a.a())
    }

    /** 发起图片编码数据的请求，不处理结果 */
    fun prefetch(url: String) {
        val request = l.k.l.u.d_2.b(Uri.parse(url))
        // The returned data source is dropped; only the pipeline's own storing of the fetched data
        // has any effect.
        l.k.h.b.a.d_2.b().n(request, true)
    }

    interface Callback2<T> {
        fun onSuccess(result: T)
        fun onFailure(throwable: Throwable)
    }

    private class BitmapSubscriber(private val callback: Callback2<Bitmap>, private val inSampleSize: Int) :
            c_2<l.k.e.j.a<PooledByteBuffer>>() {

        override fun f(dataSource: d_2<l.k.e.j.a<PooledByteBuffer>>) {
            // An unfinished or empty result returns without calling back, so the caller may get
            // neither onSuccess nor onFailure.
            if (!dataSource.g()) {
                return
            }
            if (dataSource.f() == null) {
                return
            }
            val byteBuffers = dataSource.f()!!
            val pooledByteBuffer = byteBuffers.t()
            val inputStream = i_2(pooledByteBuffer)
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
                // Closed even when decoding or the callback throws.
                l.k.e.e.c_2.b(inputStream)
            }
        }

        override fun e(dataSource: d_2<l.k.e.j.a<PooledByteBuffer>>) {
            // Falls back to a generic Throwable when the source reports no cause, so onFailure
            // never receives null.
            callback.onFailure(dataSource.i() ?: Throwable("FrescoUtil fetch image failed"))
        }
    }

    private class StreamSubscriber(private val callback: Callback2<InputStream>) :
            c_2<l.k.e.j.a<PooledByteBuffer>>() {

        override fun f(dataSource: d_2<l.k.e.j.a<PooledByteBuffer>>) {
            if (!dataSource.g()) {
                return
            }
            if (dataSource.f() == null) {
                return
            }
            val byteBuffers = dataSource.f()!!
            val pooledByteBuffer = byteBuffers.t()
            val inputStream = i_2(pooledByteBuffer)
            try {
                // onSuccess must read the stream before it returns. The stream is closed right
                // afterwards, so a stream kept for later reading is already closed.
                callback.onSuccess(inputStream);
            } finally {
                l.k.e.e.c_2.b(inputStream)
            }
        }

        override fun e(dataSource: d_2<l.k.e.j.a<PooledByteBuffer>>) {
            callback.onFailure(dataSource.i() ?: Throwable("FrescoUtil fetch image failed"))
        }
    }
}
