package app.sticker

import com.google.gson.Gson

/**
 * Where a tag sticker points, as fractions (0..1) of its page's width and height. A sticker model
 * stores it as the JSON text toString gives (its unitCenter); parse reads that text back.
 */
data class ClickPoint(val x: Float, val y: Float) {

    override fun toString(): String = Gson().toJson(this)

    companion object {
        @JvmStatic
        fun parse(json: String): ClickPoint = Gson().fromJson(json, ClickPoint::class.java)
    }
}
