/*
 * Holds experiment-driven switches; each lazy flag reads its experiment once, on first access, and
 * is true only when the value equals 1.
 */
package tags.library.flags

import abtest.Exp

object FeatureFlags {
    var recordTagsExp = false

    // 实验值为 1 时开启
    val tagsCapaScore: Boolean by lazy { Exp.getValue("capa_score_andr", Int::class) == 1 }

    val capaStickerWebp: Boolean by lazy { Exp.getValue("android_capa_sticker_webp", Int::class) == 1 }

    val newLabelUI: Boolean by lazy { Exp.getValue("andr_nns_style_upgrade", Int::class) == 1 }

    fun isNewLabelUI() = newLabelUI
}
