/*
 * Opens the album preview screen for a given context. The stored start index, selection flags,
 * optional video template and album source are packed as intent extras. The intent goes to
 * CapaNavigator.startForResult with the stored target and request code.
 */
package app.capa.launcher

import android.content.Context
import capa.media.types.AlbumSource
import com.lorvodex.capa.lib.entrance.album.ui.preview.AlbumPreviewActivity
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import org.jetbrains.anko.internals.AnkoInternals

/** 相册预览页跳转动作。 */
class AlbumPreviewLauncher(
    private val startIndex: Int,
    private val showSelect: Boolean,
    private val showSelectBtn: Boolean,
    private val onlyCanOneSelect: Boolean,
    private val videoTemplate: VideoTemplate?,
    private val albumSource: AlbumSource?,
    private val showOneClick: Boolean,
    private val target: Any?,
    private val requestCode: Int
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // Each pair becomes one extra on the intent, so these key strings must match the ones the
        // preview screen reads.
        val intent = AnkoInternals.createIntent(context, AlbumPreviewActivity::class.java, arrayOf(
            "key_start_index" to startIndex,
            "key_show_select" to showSelect,
            "key_show_select_btn" to showSelectBtn,
            "key_only_can_one_select" to onlyCanOneSelect,
            "key_video_template" to videoTemplate,
            "key_album_source" to albumSource,
            "key_show_one_click" to showOneClick
        ))
        // The context only builds the intent; the stored target is what the start goes through.
        CapaNavigator.startForResult(target, intent, requestCode)
    }
}
