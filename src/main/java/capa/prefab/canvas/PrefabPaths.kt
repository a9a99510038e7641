/*
 * Locates prefab canvas assets on disk, extracting the bundled prefab/canvas assets into the
 * prefab download directory.
 */
package capa.prefab.canvas

import app.capa.commons2.AssetExtractor
import app.resource.cache.DownloadDirs
import com.lorvodex.utils.XYUtilsCenter
import java.io.File

/**
 * 文件路径处理相关
 */
object PrefabPaths {

    private const val TAG = "RendererPrefab"

    /**
     * Joined with PREFAB_CANVAS by File.separator to form the asset subpath, prefab/canvas on
     * Android.
     */
    const val ASSET_PATH = "prefab"
    const val PREFAB_CANVAS = "canvas"

    // 返回解压后的画布资源目录，失败时返回空字符串
    fun canvasPath(): String = AssetExtractor.extractAssets(
            XYUtilsCenter.getApp(),
            ASSET_PATH + File.separator + PREFAB_CANVAS,
            DownloadDirs.getZeusPrefabDownloadDir().toString()
    )?.absolutePath.orEmpty()

}
