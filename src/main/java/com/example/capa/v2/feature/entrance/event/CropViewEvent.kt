package com.example.capa.v2.feature.entrance.event

/**
 * A tap on the music panel's crop entrance: [show] opens the crop view over the selected music.
 */
data class CropViewEvent(val show: Boolean)
