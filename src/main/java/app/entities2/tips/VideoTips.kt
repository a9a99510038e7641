package app.entities2.tips

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An editing tip that a video template or a clip's camera props carry: its [title], an optional
 * [image], and the editor entrance it points at ([position] 1 text, 2 sticker, 3 flag).
 */
@Parcelize
class VideoTips(
    var title: String? = null,
    var image: String? = null,
    var position: Int = 0,
) : Parcelable
