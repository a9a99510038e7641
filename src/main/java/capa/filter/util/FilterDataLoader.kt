package capa.filter.util

import android.content.Context
import app.bgm.BeautifyEffectBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Loads the beauty effects the app ships (assets/capa/beauty_effects.json).
 */
object FilterDataLoader {
    private const val BEAUTY_EFFECTS_ASSET = "capa/beauty_effects.json"

    /**
     * The effects in file order; null when the file is missing or can't be read.
     */
    fun loadBeautyEffects(context: Context): MutableList<BeautifyEffectBean>? = try {
        context.assets.open(BEAUTY_EFFECTS_ASSET).bufferedReader().use {
            Gson().fromJson<MutableList<BeautifyEffectBean>>(it, object : TypeToken<MutableList<BeautifyEffectBean>>() {}.type)
        }
    } catch (e: Exception) {
        null
    }
}
