package app.capa.text.input

import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel

/** The whole text a text sticker shows. */
object PasterTextHelper {

    /** The model's titles, main title first, with the title [kind] reading [text]; one line each. */
    fun buildText(model: CapaVideoTextModel, text: String, kind: String): CharSequence =
        model.contentTextMap.toMutableMap().apply { put(kind, text) }
            .entries.sortedBy { it.key != "main_title" }
            .map { it.value }.filter { it.isNotEmpty() }.joinToString("\n")
}
