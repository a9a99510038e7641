package app.capa.beauty

import android.content.Context
import app.bgm.BeautifyEffectBean
import app.util.thread.ThreadUtils
import capa.state.api.ApiConfig
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * The camera's beauty groups (GET /api/top/v1/sys/beauty_group), loaded ahead of the capture page
 * each time a creation entry starts. The last answer is kept in the app's files, so a failed load
 * still leaves the groups of the one before.
 */
object BeautyGroupSource {

    class BeautyGroup {
        @SerializedName("group_icon")
        var group_icon: String = ""

        @SerializedName("group_name")
        var group_name: String = ""

        @SerializedName("items")
        var items: List<BeautifyEffectBean> = emptyList()
    }

    @Volatile
    private var groups: List<BeautyGroup> = emptyList()
    private var loading: Disposable? = null

    /** Drops the groups loaded for the last entry and stops a load still running. */
    @Synchronized
    fun reset() {
        loading?.dispose()
        loading = null
        groups = emptyList()
    }

    /** Loads the groups once per entry: the server's, else the ones kept from the last load. */
    @Synchronized
    fun load(context: Context) {
        if (loading != null) return
        val saved = File(context.filesDir, "capa/beauty_group.json")
        loading = ApiConfig.getCapaApi().getBeautyGroup()
            .subscribeOn(ThreadUtils.io())
            .map { body -> JsonParser.parseString(body).asJsonObject.get("data").toString() }
            .subscribe({ data ->
                groups = parse(data)
                saved.parentFile?.mkdirs()
                saved.writeText(data)
            }, {
                if (saved.exists()) groups = parse(saved.readText())
            })
    }

    /** The groups of this entry's load; empty until it answers. */
    fun loadBeautyGroups(): List<BeautyGroup> = groups

    private fun parse(data: String): List<BeautyGroup> =
        Gson().fromJson(data, object : TypeToken<List<BeautyGroup>>() {}.type) ?: emptyList()
}
