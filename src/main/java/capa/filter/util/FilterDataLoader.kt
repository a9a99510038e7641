package capa.filter.util

import android.content.Context
import app.bgm.BeautifyEffectBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException

/**
 * Loads the beauty effects the app ships (assets/capa/beauty_effects.json).
 */
object FilterDataLoader {
    private const val BEAUTY_EFFECTS_ASSET = "capa/beauty_effects.json"
    private const val FILTER_DATA_DIR = "capa"
    private const val FILTER_DATA_NAME = "human_action.model"

    /**
     * The beauty SDK's face and body model that the video editor hands to its SenseTime plugin.
     */
    fun getFilterDataName(): String = FILTER_DATA_NAME

    fun getFilterDataPath(context: Context, name: String): String = File(context.filesDir, name).path

    /**
     * Copies the model from the assets into the app's files once; a model the app does not ship
     * leaves no file.
     */
    fun copyFilterData(context: Context, name: String) {
        val target = File(getFilterDataPath(context, name))
        if (target.exists()) {
            return
        }
        try {
            context.assets.open("$FILTER_DATA_DIR/$name").use { input ->
                target.outputStream().use { input.copyTo(it) }
            }
        } catch (e: IOException) {
            target.delete()
        }
    }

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
