package app.capa.core.edit.model

/**
 * An editor resource that a list shows: its id and its picture (TextStyleBeanV2).
 */
interface CropModeSwitchMap {
    fun getUniqueId(): Int

    fun getImgPath(): String
}
