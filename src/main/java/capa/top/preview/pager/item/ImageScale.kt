package capa.top.preview.pager.item

import app.bgm.ImageScaleBean

/** The height an image is shown at when its size is set; 0 when it is not. */
fun ImageScaleBean?.scaledHeight(): Int = this?.image_height ?: 0
