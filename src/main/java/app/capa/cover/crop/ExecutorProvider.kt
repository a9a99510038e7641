package app.capa.cover.crop

import capa.session.CapaSessionManager

/**
 * The cover's aspect ratio (width over height): that of the image the cover is made from.
 */
object ExecutorProvider {
    @JvmStatic
    fun getAspectRatio(): Float =
        CapaSessionManager.getOrStartSession().postModel.getImageInfo()?.mainImageModel?.imageRatio ?: 1f
}
