package app.capa.model

/**
 * A camera prop from the server (GET props, use_prop).
 */
class Prop {
    /** The prop asks for no capture guide. */
    var disableGuide: Boolean = false

    fun isGuideDisabled() = disableGuide
}
