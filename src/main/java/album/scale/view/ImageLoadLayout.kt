/*
 * Shows one image full-size inside a frame, picking a view by source and format. setImageInfo
 * sends network uris to downloadImage, which either reuses a cached file or fetches the bytes with
 * a shared OkHttpClient, writes them to the cache dir and, back on the UI thread, hands the path
 * to loadFromPath. Local uris go straight to loadFromPath, which picks the file-based view for
 * JPEG or PNG and the uri-based one otherwise. addImageView swaps that view in, forwards its
 * clicks and notifies the listener, and setUserVisibleHint later resets its zoom when the page is
 * hidden.
 */
package album.scale.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.zoom.gesture.ZoomableDraweeView
import album.scale.view.gesture.file.FileImageView
import album.scale.view.gesture.file.ImageSource
import album.scale.view.gesture.uri.UriImageView
import com.lorvodex.xhs.album.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import com.facebook.common.util.UriUtil
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imageformat.ImageFormatChecker
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import xy.utils.device.HashUtils

class ImageLoadLayout : FrameLayout {
    companion object {
        /**
         * One client shared by every instance, so its connection pool and threads are reused
         * across layouts.
         */
        val client = OkHttpClient()
    }

    /**
     * Told about each view addImageView attaches, including views shown straight from the cache.
     */
    internal var imageViewAddedListener: OnImageViewAddedListener? = null

    interface OnImageViewAddedListener {
        fun onImageViewAdded(scaleViewAbs: ZoomableDraweeView)
    }

    /**
     * The view last attached by addImageView; it stays set even after removeViews clears the
     * children.
     */
    private var scaleViewAbs: ZoomableDraweeView? = null
    private var mUrl: String = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Posted because failure paths call this from OkHttp callback threads, and views may only be
     * changed on the UI thread.
     */
    private fun removeViews() {
        post {
            removeAllViews()
        }
    }

    private fun showUriImage(uri: Uri) {
        val imageView = UriImageView(context)
        imageView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        imageView.loadImage(uri, this)
        addImageView(imageView)
    }

    private fun showFileImage(filePath: String) {
        val imageView = FileImageView(context)
        imageView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        imageView.setImage(ImageSource.uri(filePath))
        addImageView(imageView)
    }

    private fun loadFromPath(filePath: String?) {
        filePath ?: return
        // Fresco detects the format from the file's header bytes, so a ".tmp" download is still
        // recognised by its content.
        val fileFormat = ImageFormatChecker.getImageFormat(filePath).fileExtension
        // JPEG and PNG go to the file-based view, every other format to the uri-based one
        if (fileFormat in arrayOf(DefaultImageFormats.JPEG.fileExtension, DefaultImageFormats.PNG.fileExtension)) {
            showFileImage(filePath)
        } else {
            val uri = Uri.parse("file://$filePath")
            showUriImage(uri)
        }
    }

    private fun downloadImage(downloadUrl: String) {
        val req = Request.Builder().url(downloadUrl).build()

        // downloads are cached under a file named after the hashed URL
        val path = ImageCache.getCacheDir(context) + File.separator + HashUtils.hash(downloadUrl) + ".tmp"
        val cacheFile = File(path)
        // On a cache hit the network and the loading layout are skipped and the image is shown
        // synchronously.
        if (cacheFile.exists()) {
            ImageCache.savePath(downloadUrl, path)
            loadFromPath(path)
            return
        }
        // The loading layout replaces any current children until the response arrives.
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.album_v2_loading, this, true)

        client.newCall(req).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                removeViews()
            }

            override fun onResponse(call: Call, response: Response) {
                val body: ResponseBody? = response.body()
                if (response.isSuccessful && body != null) {
                    try {
                        val os = FileOutputStream(path)
                        // The whole body is read into memory before writing.
                        os.write(body.bytes())
                        os.close()
                        onDownloadComplete(downloadUrl, path)
                    } catch (e: Exception) {
                        // Deleting the partial file keeps a later downloadImage from treating a
                        // half-written file as a cache hit.
                        cacheFile.delete()
                        removeViews()
                    }
                } else {
                    removeViews()
                }
            }
        })
    }

    /**
     * Called on an OkHttp thread: the cache entry is recorded at once, but the view change is
     * posted to the UI thread.
     */
    private fun onDownloadComplete(urlString: String, filePath: String) {
        ImageCache.savePath(urlString, filePath)
        post {
            removeAllViews()
            loadFromPath(filePath)
        }
    }

    private fun addImageView(imageView: ZoomableDraweeView) {
        removeAllViews()
        addView(imageView)
        // Forwarded so click listeners set on this layout still fire while the child view takes
        // the touches.
        imageView.setOnClickListener {
            performClick()
        }
        imageView.setBackgroundResource(android.R.color.black)
        scaleViewAbs = imageView
        imageViewAddedListener?.onImageViewAdded(imageView)
    }

    fun setImageInfo(uriString: String) {
        mUrl = uriString
        val uri = Uri.parse(uriString)
        // Network uris are downloaded. Any other uri is read from its path, and a null
        // path does nothing.
        if (UriUtil.isNetworkUri(uri)) {
            downloadImage(uriString)
        } else {
            loadFromPath(uri.path)
        }
    }

    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Only hiding resets the zoom; becoming visible leaves it as it was.
        if (!isVisibleToUser) {
            scaleViewAbs?.resetScale()
        }
    }
}
