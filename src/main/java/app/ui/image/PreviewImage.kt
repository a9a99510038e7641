package app.ui.image

import android.net.Uri
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import java.io.File

/** Shows the image file at [path] at the width over height [ratio]. */
fun SimpleDraweeView.loadPreviewImage(path: String, ratio: Float) {
    aspectRatio = ratio
    setImageURI(if (UriUtil.isNetworkUri(Uri.parse(path))) Uri.parse(path) else Uri.fromFile(File(path)))
}
