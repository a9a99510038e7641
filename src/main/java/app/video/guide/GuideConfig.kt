/*
 * Keeps video proxy, loop-seek-preload and media-codec settings in a key-value store named
 * guide_config. Every function is in the companion object, so callers need no instance. Each call
 * opens the store through getGuideKV and reads or writes a single key. Unset string keys read as
 * an empty string, and the unset switch reads as false.
 */
package app.video.guide

import app.storage3.KeyValueStore

/**
 * 引导配置项
 */
class GuideConfig : GuideConfigProvider {

    companion object {
        private const val PREF_NAME_GUIDE = "guide_config"

        //视频代理开关
        fun isVideoProxyEnable(): Boolean {
            // The same key literal is written by setVideoProxySwitch, so both must change
            // together.
            return getGuideKV().getBoolean("video_proxy_switch", false)
        }

        fun setVideoProxySwitch(isNeedOpen: Boolean) {
            getGuideKV().putBoolean("video_proxy_switch", isNeedOpen)
        }

        fun setVideoProxy(url: String) {
            // Read back by getVideoProxy under this same key.
            getGuideKV().putString("video_proxy", url)
        }

        fun getVideoProxy(): String {
            return getGuideKV().getString("video_proxy", "")
        }

        fun setVideoLoopSeekPreload(url: String) {
            // Pairs with getVideoLoopSeekPreload, which reads this key.
            getGuideKV().putString("video_loop_seek_preload", url)
        }

        fun setVideoMediaCodecAllVideos(url: String) {
            // Pairs with getVideoMediaCodecAllVideos, which reads this key.
            getGuideKV().putString("video_media_codec_all_videos", url)
        }

        fun getVideoLoopSeekPreload(): String {
            return getGuideKV().getString("video_loop_seek_preload", "")
        }

        fun getVideoMediaCodecAllVideos(): String {
            return getGuideKV().getString("video_media_codec_all_videos", "")
        }

        private fun getGuideKV(): KeyValueStore = KeyValueStore.getInstance(PREF_NAME_GUIDE, null)
    }

}
