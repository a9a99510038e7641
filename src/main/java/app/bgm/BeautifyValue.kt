package app.bgm

/**
 * One beauty edit: its edit type (see [BeautifyEffectBean.getSpKey]), its real strength and the
 * kind of effect it belongs to.
 */
data class BeautifyValue(
    val editType: Int,
    var value: Float,
    val type: Int = 0
)
