/*
 * Configures an IjkPreLru instance from a CacheRequest: it creates the cache directory when a path
 * is given, sets auto_save_map and a fixed forwards capacity, and adds end offset and directory
 * capacity only when they are positive.
 */
package app.cache.prelru

import app.cache.CacheRequest
import xy.utils.device.FileUtils
import app.video.uri.PlayerLog
import tv.danmaku.ijk.media.prelru.IjkPreLru
import java.io.File

/**
 * IjkPreLru 相关工具类
 */
object PreLruUtils {

  /**
   * 初始化 IjkPreLru
   */
  fun initIjkPreLru(internalIjkPreLru: IjkPreLru, cacheReq: CacheRequest) {
    with(internalIjkPreLru) {
      // 设置缓存存放的目录。
      val cachePath = cacheReq.cachePath
      if (cachePath.isNotBlank()) {
        FileUtils.ensureDirectory(cachePath)
        PlayerLog.debug(
          "DemoVideo_lru", "[DemoIjkPreLruUtils].initIjkPreLru cachePath:$cachePath"
        )
        // The separator is appended so the option always ends in one, e.g. "/a/b" becomes "/a/b/"
        // on Android.
        setOption(1, "cache_file_dir", "$cachePath${File.separator}")
      }
      setOption(1, "auto_save_map", 1L)
      setOption(1, "cache_file_forwards_capacity", 1024L * 256)
      if (cacheReq.endOffset > 0) {
        setOption(1, "end_offset", cacheReq.endOffset)
      }
      if (cacheReq.maxDirCapacity > 0) {
        setOption(1, "cache_max_dir_capacity", cacheReq.maxDirCapacity)
      }
    }
  }
}
