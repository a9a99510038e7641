package app.sticker

import com.google.gson.Gson

/**
 * A tag sticker's anchor, as fractions (0..1) of its page's width and height. A sticker model
 * stores it as the JSON text toString gives (its anchorCenter); parse reads that text back.
 */
data class RelativePosition(val x: Float, val y: Float) {

    override fun toString(): String = Gson().toJson(this)

    companion object {
        @JvmStatic
        fun parse(json: String): RelativePosition = Gson().fromJson(json, RelativePosition::class.java)
    }
}
