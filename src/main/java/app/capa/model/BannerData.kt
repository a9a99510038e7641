package app.capa.model

/** A page of a banner: the image it shows. */
interface BannerData {
    val imageUrl: String
}
