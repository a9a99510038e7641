/*
 * Describes one beauty effect as Gson parses it from server JSON, and converts between the three
 * ways an effect is identified. getServerId turns a server id into an edit type, getSpKey turns
 * that edit type into a stored-preference key, and getEditTypeFromSpKey turns such a key back into
 * the edit type. For example, server id 5 gives edit type 11, whose key is
 * "st_beautify_narrow_face_strength". Icons are chosen by server id, not by edit type.
 */
package app.bgm

import com.google.gson.annotations.SerializedName
import com.lorvodex.capa.lib.R

class BeautifyEffectBean {
    @SerializedName("icon")
    var icon: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("type")
    var type = 1

    @SerializedName("source_file")
    var source_file: String = ""

    @SerializedName("id")
    var id: Int = 0

    /**
     * Computed from id on every read, so anything assigned here is never returned; an id outside 1
     * to 7 reads as 0.
     */
    var beautifyEditType: Int = 0
        get() = getServerId(id)

    @SerializedName("min_strength")
    val minStrength: Float = 0F

    @SerializedName("max_strength")
    val maxStrength: Float = 0F

    @SerializedName("support_shang_tang_max_strength")
    var supportShangTangMaxStrength: Float = 0F

    /**
     * Dividing by 100 undoes the multiplication in the default_strength getter, so this returns
     * the raw parsed value: 0.5 in the JSON reads as 0.5 here and as 50 through default_strength.
     */
    val defaultStrength: Float
        get() = default_strength / 100F

    @SerializedName("default_strength")
    var default_strength: Float = 0F
        get() = field * 100

    fun isSpecialType() = type == 2

    /**
     * Equality and hashCode use only id, name and type, so two beans that differ only in
     * strengths, icon or source_file are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BeautifyEffectBean

        return id == other.id && name == other.name && type == other.type
    }

    override fun hashCode(): Int {
        return 31 * id + name.hashCode() + type
    }

    companion object {
        // Maps a server id to the matching edit type
        fun getServerId(serverId: Int) = when (serverId) {
            1 -> 3
            3 -> 6
            4 -> 4
            6 -> 7
            5 -> 11
            2 -> 5
            7 -> 1
            else -> 0
        }

        fun getSpKey(editType: Int): String = when (editType) {
            1 -> "st_beautify_face_redden"
            3 -> "st_beautify_smooth_strength"
            4 -> "st_beautify_whiten_strength"
            7 -> "st_beautify_shrink_jaw_ratio"
            6 -> "st_beautify_shrink_face_ratio"
            5 -> "st_beautify_enlarge_eye_ratio"
            11 -> "st_beautify_narrow_face_strength"
            else -> ""
        }

        // Icon for a server id
        fun getIconRes(serverId: Int): Int = when (serverId) {
            1 -> R.drawable.capa_edit_beauty_buffing_c
            5 -> R.drawable.capa_edit_beauty_short_face_c
            3 -> R.drawable.capa_edit_beauty_face_lift_c
            6 -> R.drawable.capa_edit_beauty_narrow_face_c
            2 -> R.drawable.capa_edit_beauty_eyes_c
            4 -> R.drawable.capa_edit_beauty_skin_whitening_c
            7 -> R.drawable.capa_edit_beauty_ruddy_c
            // Server id 0 has its own icon, and any other id outside 1 to 7 falls back to the same
            // icon as id 1.
            0 -> R.drawable.capa_no_beauty_icon
            else -> R.drawable.capa_edit_beauty_buffing_c
        }

        /**
         * Reverses getSpKey for its seven keys; any other string gives 0.
         */
        fun getEditTypeFromSpKey(spKey: String) = when (spKey) {
            "st_beautify_face_redden" -> 1
            "st_beautify_whiten_strength" -> 4
            "st_beautify_smooth_strength" -> 3
            "st_beautify_shrink_jaw_ratio" -> 7
            "st_beautify_shrink_face_ratio" -> 6
            "st_beautify_enlarge_eye_ratio" -> 5
            "st_beautify_narrow_face_strength" -> 11
            else -> 0
        }
    }
}
