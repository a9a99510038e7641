package app.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The shared Gson instances: [gson] for files and values, [prettyGson] for readable (indented) log
 * lines.
 */
object GsonProvider {
    val gson: Gson = Gson()
    val prettyGson: Gson = GsonBuilder().setPrettyPrinting().create()
}
