/*
 * Bridges share requests from a web page to the WeChat share helper and reports the result back to
 * the page. The two public entry methods are registered by name with the Horizon subscriber and
 * pass a platform number into share. share needs a top activity, then builds a ShareContent from
 * the string "contentType" and the other string params. It hands text or link content to
 * WechatShare. Each return path in share sends exactly one response through sendResponse on the
 * request's callback.
 */
package com.lorvodex.top.webview.share

import app.core.horizon.callback.ArgModel
import app.subscribe.callback.PluginResponse
import app.subscribe.callback.PluginResult
import app.subscribe.callback.ResultCallback
import app.horizon.dispatch.DefaultHandler
import app.base.social.share.wechat.TextShareContent
import app.base.social.share.wechat.ImageShareContent
import app.base.social.share.wechat.LinkShareContent
import app.base.social.share.wechat.EmojiShareContent
import app.base.social.share.wechat.MiniProgram
import app.base.social.share.wechat.ShareContent
import app.base.social.share.wechat.SharePlatforms
import app.base.social.share.wechat.WechatShare
import com.lorvodex.bridgecore.XYHorizonInstance
import com.lorvodex.utils.XYUtilsCenter

/**
 * XYShareHorizonPluginMethod是一个Horizon插件方法，
 * 主要用于处理分享相关的功能，如分享到微信好友或朋友圈。
 */
class XYShareHorizonPluginMethod : XYHorizonInstance() {
    /**
     * 分享方法，根据contentType构造分享内容，并通过回调返回结果。
     *
     * @param argModel 参数模型，包含分享所需的参数和回调。
     * @param type 分享的类型，如微信好友或朋友圈。
     */
    private fun share(argModel: ArgModel, @SharePlatforms.Platform type: Int) {
        // The share is shown over the current top activity, so without one the request fails with
        // "activity is null" before any params are read.
        val activity = XYUtilsCenter.getTopActivity()
        if (activity == null) {
            sendResponse(
                PluginResult.ErrorCode.ERROR_CODE.code,
                "activity is null",
                null,
                argModel.callback
            )
            return
        }

        // Stays null when params is null, when "contentType" is missing, or when it names none of
        // the five handled kinds. For example, "video" leaves it null and leads to "not support"
        // below.
        var shareDTO: ShareContent? = null
        val params = argModel.params

        // Every param is cast to String?, so a missing key becomes "". A value of another type,
        // such as a number, throws ClassCastException instead of falling back to "", and then no
        // response is sent.
        when (params?.get("contentType") as String?) {
            "link" -> {
                shareDTO = LinkShareContent(type).apply {
                    title = params?.get("title") as String? ?: ""
                    content = params?.get("content") as String? ?: ""
                    link = params?.get("link") as String? ?: ""
                    image = params?.get("image") as String? ?: ""
                }
            }

            "text" -> {
                shareDTO = TextShareContent(type).also {
                    it.content = params?.get("content") as String? ?: ""
                }
            }

            "emoji" -> {
                shareDTO = EmojiShareContent(type).also {
                    it.base64Image = params?.get("base64Image") as String? ?: ""
                    it.image = params?.get("image") as String? ?: ""
                }
            }

            "image" -> {
                shareDTO = ImageShareContent(type).also {
                    it.base64Image = params?.get("base64Image") as String? ?: ""
                    it.image = params?.get("image") as String? ?: ""
                }
            }

            "miniProgram" -> {
                shareDTO = MiniProgram(
                    if (type == 4) 6
                    else 2
                ).also {
                    it.title = params?.get("title") as String? ?: ""
                    it.desc = params?.get("desc") as String? ?: ""
                    it.image = params?.get("image") as String? ?: ""
                    it.webpageUrl = params?.get("webpageUrl") as String? ?: ""
                    it.path = params?.get("path") as String? ?: ""
                    it.userName = params?.get("userName") as String? ?: ""
                }
            }
        }

        if (shareDTO == null) {
            sendResponse(PluginResult.ErrorCode.ERROR_CODE.code, "not support", null, argModel.callback)
            return
        }

        // Only TextShareContent ("text") and LinkShareContent ("link") can be handed to the platform
        // here. The "emoji", "image" and "miniProgram" contents are built but cannot be shared, so the
        // page is told "not support".
        val shared = if (shareDTO is TextShareContent) {
            WechatShare.showText(activity, shareDTO)
        } else if (shareDTO is LinkShareContent) {
            WechatShare.showLink(activity, shareDTO)
        } else {
            sendResponse(PluginResult.ErrorCode.ERROR_CODE.code, "not support", null, argModel.callback)
            return
        }

        // Success here only means the platform took the share. It does not mean the share itself
        // completed.
        if (shared) {
            sendResponse(PluginResult.ErrorCode.SUCCESS_CODE.code, "success", null, argModel.callback)
        } else {
            sendResponse(PluginResult.ErrorCode.ERROR_CODE.code, "share failed", null, argModel.callback)
        }
    }

    /**
     * Registers the two names spelled exactly as the public entry methods below, each with its own
     * new DefaultHandler.
     */
    fun horizonSubscriberRegister() {
        getHorizonSubscriber().register("shareToWechatSessionASync", DefaultHandler())
        getHorizonSubscriber().register("shareToWechatTimelineASync", DefaultHandler())
    }

    /**
     * 分享到微信好友的方法。
     *
     * @param argModel 参数模型，包含分享所需的参数和回调。
     */
    fun shareToWechatSessionASync(argModel: ArgModel) {
        // Platform 0 is used for sharing to a friend. The timeline entry below passes 1, and that
        // number is the only difference between the two entry methods.
        share(argModel, 0)
    }

    /**
     * 分享到微信朋友圈的方法。
     *
     * @param argModel 参数模型，包含分享所需的参数和回调。
     */
    fun shareToWechatTimelineASync(argModel: ArgModel) {
        share(argModel, 1)
    }

    /**
     * 向JavaScript发送响应。
     *
     * @param code 响应代码。
     * @param msg 响应消息。
     * @param params 响应参数。
     * @param callback 回调接口，用于向JavaScript发送响应。
     */
    fun sendResponse(
        code: Int,
        msg: String,
        params: HashMap<String, Any?>?,
        callback: ResultCallback?
    ) {
        // A null callback makes this a no-op, so the page gets no reply. The params map is
        // forwarded as given, and every call in this class passes null.
        callback?.onResult(
            PluginResponse(
                code, msg, params
            )
        )
    }

    companion object {
        private const val TYPE_HYBIRD_SHARE_TO_FRIEND_GENERAL = "general"
        private const val TYPE_HYBIRD_SHARE_TO_FRIEND_GOODS = "goodsDetail"

        /**
         * 分享给好友的类型列表。
         */
        private val TYPE_HYBIRD_SHARE_TO_FRIEND = listOf(
            TYPE_HYBIRD_SHARE_TO_FRIEND_GENERAL,
            TYPE_HYBIRD_SHARE_TO_FRIEND_GOODS
        )
    }
}
