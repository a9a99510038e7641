package app.sticker

import com.google.gson.Gson

/** A sticker's size in pixels, stored in its model as the JSON text toString gives (its containerSize). */
data class PixelSize(val width: Int, val height: Int) {

    override fun toString(): String = Gson().toJson(this)
}
