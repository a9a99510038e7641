/*
 * Reads a "canvas" object from the deep link JSON and turns it into a full-screen VideoPaintBean,
 * which a later intercept call places on the session's editable video. For a "color" canvas,
 * ColorParser checks the value, which is then stored as the background color. For an "image"
 * canvas, the value is downloaded and the local path is stored. The bean is held in a field, so
 * handleDeepLink must run on the same instance before intercept for anything to be applied.
 */
package app.deeplink.handlers

import app.deeplink.ChainInterceptor
import app.download.DownloadListener
import app.resource.cache.DownloadTask
import xy.utils.device.ColorParser
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoPaintBean
import java.util.concurrent.CountDownLatch
import ui.toast.ToastUtils

class CanvasDeepLinkHandler : ChainInterceptor() {
    private val attachKey = "canvas"
    private var canvasBean: VideoPaintBean? = null

    override fun handleDeepLink(chain: Chain): Boolean {
        // Both "type" and "value" must be present strings. If either is missing, or the type is
        // neither "color" nor "image", nothing is set and the method still returns true.
        chain.json?.get(attachKey)?.asJsonObject?.let { obj->
            val type =  obj.get("type")?.asString ?: return@let
            val value =  obj.get("value")?.asString ?: return@let
            when (type) {
                "color" -> {
                    val color = try {
                        ColorParser.parseColor(value, -1)
                    } catch (e : IllegalArgumentException) {
                        e.printStackTrace()
                        // An unparseable color rejects the whole deep link instead of falling back
                        // to a default.
                        return false
                    }
                    // -1 is the fallback passed to parseColor; a value that yields -1 and also
                    // yields a second fallback of 0 is treated as unparseable and the deep link
                    // is rejected.
                    if (color == -1 && ColorParser.parseColor(value, 0) == 0) {
                        return false
                    }
                    canvasBean = VideoPaintBean().apply {
                        this.type = "color"
                        // The raw string is stored, not the parsed int.
                        this.bgColor = value
                        fullScreen = true
                        fromDeepLink = true
                    }
                }
                "image" ->  {
                    attach(attachKey)
                    canvasBean = VideoPaintBean().apply {
                        this.type = "image"
                        this.imgUrl = value
                        fullScreen = true
                        fromDeepLink = true
                    }
                    // handleDeepLink blocks the calling thread here until onSuccess, onCancel or
                    // onError counts the latch down; onPercent does not release it.
                    val latch = CountDownLatch(1)
                    DownloadTask(chain.context).apply {
                        this.url = canvasBean!!.imgUrl
                    }.download(object : DownloadListener {
                        override fun onPercent(percent: Int) {
                            // Progress is emitted as a (done, total) pair with a fixed total of
                            // 100, and only when the chain has an emitter.
                            chain.emitter?.onNext(percent.toLong() to 100L)
                        }

                        override fun onSuccess(path: String?) {
                            // A null or empty path leaves imgPath unset but is still reported with
                            // code 1.
                            if (!path.isNullOrEmpty()) {
                                canvasBean?.imgPath = path
                            }
                            report(System.currentTimeMillis() - startTime, 1)
                            latch.countDown()
                        }

                        override fun onCancel() {
                            latch.countDown()
                            report(System.currentTimeMillis() - startTime, 3)
                        }

                        override fun onError(msg: String?) {
                            latch.countDown()
                            ToastUtils.showNormalCenterRes(
                                R.string.capa_deeplink_load_res_error
                            )
                            report(System.currentTimeMillis() - startTime, 2)
                        }
                    })
                    // wait until the image download has finished, failed or been cancelled
                    try {
                        latch.await()
                    } catch (e: InterruptedException) {

                    }

                }
            }

        }
        return true
    }

    /**
     * The bean is copied only when one was built and the post model has an editable video;
     * otherwise the chain simply continues.
     */
    override fun intercept(chain: Chain): Boolean {
        canvasBean?.let {
            chain.session.postModel.editableVideo?.let { video->
                video.paintBean = it
            }
        }
        return chain.proceed()
    }

    override fun isEnabled(): Boolean {
        return true
    }


}
