/*
 * Builds link-share requests for social platforms, sends them through ShareDispatcher and reports
 * failures through a result subject. buildShareFunctions turns the platform keys in a ShareInfo
 * into menu entries, and share maps a chosen entry's type string back to a SharePlatform. For QQ,
 * QZone and Weibo, share first fetches the image, shrinks it into a thumbnail on the io thread,
 * then dispatches on the main thread. Every other platform is dispatched straight away.
 * shareResultSubject is replaced on each share call, and one lazily created listener serves all
 * dispatches.
 */
package app.share.platform

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.TypedValue
import app.entities2.ShareEntry
import app.entities2.ShareInfo
import app.share.ShareContent
import app.share.ShareType as ShareContentType
import app.share.ShareDispatcher
import app.share.SharePlatform
import app.social.core.share.ShareWebContent
import app.social.core.share.ShareWebpage
import app.util.thread.ThreadUtils
import com.lorvodex.top.utils.R
import androidx.annotation.WorkerThread
import java.io.ByteArrayOutputStream
import kotlin.jvm.JvmStatic
import kotlin.math.max
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.functions.Function
import xy.utils.ext.subscribeObservableWithProvider

object ShareHelper {
    const val WEB_WEIXIN_SESSION = "WeixinSession"  // 微信好友
    const val WEB_QQ = "QQ"  // qq
    const val WEB_QQ_SPACE = "QQSpace"  // qq空间
    const val WEB_SINA_WEIBO = "SinaWeibo"  // 微博
    const val WEB_WEIXIN_TIMELINE = "WeixinTimeline"  // 微信朋友圈
    const val WEB_WX_MINI_PROGRAM = "WXMiniProgram"  // 微信小程序
    const val WEB_COPY = "copy"  // 复制链接
    const val WEB_SHARE_TO_FRIEND = "ShareToFriend"

    /**
     * Replaced at the start of every share call, so a caller must subscribe to the Observable that
     * call returned. A PublishSubject does not replay, so anything emitted before subscription is
     * lost.
     */
    internal var shareResultSubject: PublishSubject<ShareResult> = PublishSubject.create()

    /**
     * Created on first dispatch and then reused for every later share.
     */
    private val shareListener by lazy {
        ShareListenerFactory.create()
    }

    /**
     * Title goes on the web content, while description, link and image go on the ShareWebpage
     * handler. For thumbnail platforms share later overwrites image with a local path.
     */
    private fun createLinkContent(info: ShareInfo, platform: SharePlatform): ShareContent {
        val shareContent = ShareContent(ShareContentType.TYPE_LINK)
        val webContent = ShareWebContent()
        webContent.title = info.title
        val shareWebpage = ShareWebpage()
        shareWebpage.description = info.content
        shareWebpage.link = info.link
        shareWebpage.image = info.image
        webContent.handler = shareWebpage
        shareContent.webContent = webContent
        return shareContent
    }

    /**
     * 省流,从png转换成jpg
     */
    @WorkerThread
    private fun compressToMaxSize(bitmap: Bitmap, maxSize: Int): ByteArray {
        // Quality 100 is tried first and returned as is if it already fits within maxSize.
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        if (baos.toByteArray().size <= maxSize) {
            return baos.toByteArray()
        }

        var differ: Int
        var min = 0
        var max = 100
        var quality = 0

        // Binary search over JPEG quality: a fitting result raises min to quality, an oversized
        // one lowers max to quality - 1. Example: 50 too big gives max 49, 24 fits gives min 24,
        // 36 too big gives max 35, and so on until max <= min.
        while (min >= 0 && max > min) {
            baos.reset()
            differ = quality
            quality = (min + max) / 2
            // Stops when the midpoint repeats, which happens once min and max are adjacent.
            if (differ == quality) {
                break
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            // An exact hit ends the search, but the final pass below still encodes at min, not at
            // this quality.
            if (baos.toByteArray().size == maxSize) {
                break
            }
            if (baos.toByteArray().size < maxSize) {
                min = quality
            } else {
                max = quality - 1
            }
        }

        // Encodes at min, the best quality seen to fit. If none fit, min stays 0 and the output
        // can still exceed maxSize.
        baos.reset()
        bitmap.compress(Bitmap.CompressFormat.JPEG, if (min >= 0) min else 0, baos)

        return baos.toByteArray()
    }

    /**
     * Maps a local image path to (path, thumbnail bytes), using a 64 KiB limit and a 140dp edge
     * converted with system display metrics.
     */
    object ThumbnailLoader : Function<String, Pair<String, ByteArray>> {
        override fun apply(it: String): Pair<String, ByteArray> {
            // decodeFile returns null for an unreadable file. Passing that to createThumbnail
            // throws, which reaches share's error callback.
            var bmp = BitmapFactory.decodeFile(it)
            val thumbnail = createThumbnail(
                    bmp,
                    64 * 1024,
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            140f,
                            Resources.getSystem().displayMetrics
                    ).toInt()
            )
            return Pair(it, thumbnail)
        }
    }

    /**
     * 生成缩略图
     */
    @WorkerThread
    private fun createThumbnail(bmp: Bitmap, maxSize: Int, thumbMaxSize: Int): ByteArray {
        // Only zero is rejected here, since it would divide by zero below.
        if (thumbMaxSize == 0) {
            throw IllegalArgumentException("thumbMaxSize must > 0")
        }
        // When the compressToPng bytes already fit, they are returned without any downsampling.
        var data = BitmapFileUtils.compressToPng(bmp, false)
        if (data.size <= maxSize) {
            return data
        }

        val opts = BitmapFactory.Options()
        // Integer division: a 1120px edge with a 280px target gives 4, so the decoder keeps every
        // fourth pixel. A result of 0 or 1 means no downsampling.
        opts.inSampleSize = max(bmp.width, bmp.height) / thumbMaxSize
        // RGB_565 drops alpha and uses two bytes per pixel.
        opts.inPreferredConfig = Bitmap.Config.RGB_565
        val newBmp = BitmapFactory.decodeByteArray(data, 0, data.size, opts)
        data = compressToMaxSize(newBmp, maxSize)
        return data
    }

    /**
     * Entries follow the order of shareTypes, and duplicate keys give duplicate entries. The type
     * strings here must match the ones share maps back to platforms.
     */
    @JvmStatic
    fun buildShareFunctions(shareInfo: ShareInfo): ArrayList<ShareEntry> {
        val types = shareInfo.shareTypes
        if (types.isNullOrEmpty()) {
            return arrayListOf()
        }
        val functions = arrayListOf<ShareEntry>()
        types.forEach {
            // Any key not listed below is skipped and adds no entry.
            when (it) {
                WEB_WEIXIN_SESSION -> functions.add(
                        ShareEntry(
                                "wechat_friends",
                                "微信",
                                localShareIcon = R.drawable.sharesdk_icon_wechat
                        )
                )
                WEB_QQ -> functions.add(
                        ShareEntry("qq_friends", "QQ", localShareIcon = R.drawable.sharesdk_icon_qq)
                )
                WEB_QQ_SPACE -> functions.add(
                        ShareEntry("qq_zone", "QQ空间", localShareIcon = R.drawable.sharesdk_icon_qzone)
                )
                WEB_WEIXIN_TIMELINE -> functions.add(
                        ShareEntry(
                                "wechat_moments",
                                "朋友圈",
                                localShareIcon = R.drawable.sharesdk_icon_wechat_moment
                        )
                )
            }
        }
        return functions
    }

    private fun getPlatformName(sharePlatform: SharePlatform): String {
        return when (sharePlatform) {
            // Both WeChat targets share one label, and every other platform gets a generic one.
            SharePlatform.WEIXIN, SharePlatform.WEIXIN_TIMELINE -> "微信"
            else -> "该平台"
        }
    }

    fun share(shareFunction: ShareEntry, shareInfo: ShareInfo, context: Context): Observable<ShareResult> {
        shareResultSubject = PublishSubject.create()
        // Any unrecognised type falls back to WEIXIN.
        val sharePlatform = when (shareFunction.type) {
            "qq_friends" -> SharePlatform.QQ
            "wechat_friends" -> SharePlatform.WEIXIN
            "weibo" -> SharePlatform.WEIBO
            "qq_zone" -> SharePlatform.QZONE
            "wechat_moments" -> SharePlatform.WEIXIN_TIMELINE
            else -> SharePlatform.WEIXIN
        }

        val shareContent = createLinkContent(shareInfo, sharePlatform)
        if (needsThumbnailLoad(sharePlatform)) {
            val publishSubject = BehaviorSubject.create<String>()
            // Fetch and ThumbnailLoader run on io, and the dispatch runs on main. The UNBOUND
            // scope leaves the subscription tied to no lifecycle. A failure pushes an ERROR result
            // onto the current subject.
            ShareImageManager.fetchImage(shareInfo.image, context, publishSubject)
                    .subscribeOn(ThreadUtils.io())
                    .observeOn(ThreadUtils.io())
                    .map(ThumbnailLoader)
                    .observeOn(ThreadUtils.mainThread())
                    .subscribeObservableWithProvider(ScopeProvider.UNBOUND, { pair ->
                        val handler = shareContent.webContent?.handler as? ShareWebpage
                        // With only an else branch, this runs for every platform.
                        when (sharePlatform) {
                            else -> {
                                // The thumbnail bytes are set, and image is replaced by the local
                                // file path from the loader.
                                handler?.thumbnail = pair.second
                                handler?.image = pair.first
                            }
                        }
                        ShareDispatcher.dispatch(context, sharePlatform, shareContent, shareListener)
                    }, { error ->
                        shareResultSubject.onNext(ShareResult(ShareStatus.ERROR, sharePlatform, error.toString()))
                    })
        } else {
            // Platforms without a thumbnail are dispatched synchronously, before the subject is
            // returned.
            ShareDispatcher.dispatch(context, sharePlatform, shareContent, shareListener)
        }
        // hide() keeps callers from casting the result back to a subject and emitting into it.
        return shareResultSubject.hide()
    }

    /**
     * Decides which platforms get the image-fetch and thumbnail step before dispatch.
     */
    private fun needsThumbnailLoad(sharePlatform: SharePlatform) = when (sharePlatform) {
        SharePlatform.QQ, SharePlatform.QZONE -> true
        SharePlatform.WEIBO -> true
        else -> false
    }

}
