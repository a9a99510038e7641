package app.capa.download

/**
 * Maps the style id of a text that is no video title to the title style it is drawn with. Outside
 * the video-title path only style 41 has a layout (VideoTitleStyleFactory), so the styles that
 * share 41's base_style layout (27, 28, 33, 42, 49, 51) map to 41.
 */
object TitleStyleMapper {

    private const val BASE_STYLE_ID = 41
    private val mappedStyleIds = listOf(27, 28, 33, 42, 49, 51).associateWith { BASE_STYLE_ID }

    fun hasMappedStyleId(styleId: Int): Boolean = mappedStyleIds.containsKey(styleId)

    fun getMappedStyleId(styleId: Int): Int = mappedStyleIds[styleId] ?: styleId
}
