package app.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The shared Gson instances: [gson] for files and values, [gson2] for readable (indented) log
 * lines.
 */
object GsonProvider {
    val gson: Gson = Gson()
    val gson2: Gson = GsonBuilder().setPrettyPrinting().create()
}
