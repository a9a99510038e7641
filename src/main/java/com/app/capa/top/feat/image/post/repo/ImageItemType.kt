package com.app.capa.top.feat.image.post.repo

/** The rows of the image post page's list: the cover (the first image), the other images, the add button. */
enum class ImageItemType {
    COVER,
    IMAGE,
    ADD_IMAGE
}
