package com.lorvodex.capa.lib.newcapa.session

/** Where a note's photo came from. */
enum class CapaPhotoType {
    CAPA_PHOTO_UNKNOWN,
    CAPA_PHOTO_TAKE,
    CAPA_PHOTO_ALBUM,
}
