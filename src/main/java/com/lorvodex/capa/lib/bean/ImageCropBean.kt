package com.lorvodex.capa.lib.bean

/**
 * The crop of a cover's image, as the cover editor hands it to the session
 * (CapaSession.setCropData); the session only keeps it.
 */
class ImageCropBean
