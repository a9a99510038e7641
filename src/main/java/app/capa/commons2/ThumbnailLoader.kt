package app.capa.commons2

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import app.capa.commons.ImageSaver
import app.capa.init.media.video.cache.VideoCacheManager
import skin.utils.SkinResourceUtils
import app.fresco.decode.DecodeOptionsProvider
import app.fresco.decode.ImageDecodeConfig
import bitmap.request.ImageRequestParams
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lorvodex.capa.lib.entrance.album.ui.ItemAlbumMediaLayout
import com.lorvodex.widgets.XYImageView
import com.lorvodex.xhstheme.R
import java.io.File
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ImageDecodeOptions

object ThumbnailLoader {
    fun loadThumbnail(context: Context, path: String, thumbnailIv: XYImageView) {
        val videoCacheManager = VideoCacheManager.instance()
        // The cache is queried by file name alone, so /sdcard/DCIM/a.mp4 is looked up as a.mp4;
        // when instance() returns null, cacheFilePath stays null.
        val cacheFilePath = videoCacheManager?.getCachedPath(
            File(path).name
        )
        // The cached copy wins only if mp4 appears anywhere in the path, the lookup gave a path
        // and that file exists on disk.
        var url = "file://$path"
        // For videos, use the cached file when it exists
        if (path.contains("mp4") && cacheFilePath != null && File(cacheFilePath).exists()) {
            url = "file://$cacheFilePath"
        }

        // Width and height both come from thumbnailSize, so the decoder targets a square.
        val decodeOptions = ImageDecodeOptions.newBuilder().setCustomImageDecoder(
            DecodeOptionsProvider(
                ImageRequestParams(
                    Uri.parse(url),
                    ItemAlbumMediaLayout.thumbnailSize,
                    ItemAlbumMediaLayout.thumbnailSize
                )
            )
        )
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setImageDecodeOptions(ImageDecodeConfig(decodeOptions))
            .build()
        val placeHolder: Drawable = SkinResourceUtils.getSkinDrawable(R.color.xhsTheme_colorGrayLevel7)
        thumbnailIv.hierarchy.setPlaceholderImage(placeHolder)
        val controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setControllerListener(ImageSaver.controllerListener())
            .build()
        thumbnailIv.controller = controller
    }
}
