/*
 * Callbacks for composition results, each tagged with an index: a nullable bitmap, or a Frame.
 */
package capa.prefab.callback

import android.graphics.Bitmap
import app.camera.result.Frame

/**
 * 合成结果回调
 */
interface PrefabResultListener {
    // 合成图片回调
    fun onComposedBitmap(bitmap: Bitmap?, index: Int)

    fun onPrefabComposed(result: Frame, index: Int, shouldComposeEffectBmp: Boolean)
}
