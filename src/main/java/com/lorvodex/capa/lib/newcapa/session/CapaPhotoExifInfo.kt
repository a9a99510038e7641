package com.lorvodex.capa.lib.newcapa.session

/**
 * Where an image was taken: its position and the raw GPS values of its EXIF.
 */
class CapaPhotoExifInfo(var latitude: Float, var longitude: Float) {
    var gpsLatitude: String? = null
    var gpsLongitude: String? = null
    var gpsLatitudeRef: String? = null
    var gpsLongitudeRef: String? = null
}
