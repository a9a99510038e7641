/*
 * Describes one video transition by its type and display name, and derives its two icon sizes and
 * its mix time from the type alone. Both icon getters call loadRes, so an instance's icons always
 * follow its type. Copies made through copy or deepCopy keep that type and name.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.data

import com.lorvodex.capa.lib.R

import kotlin.jvm.Transient

import app.capa.videoedit.editor.util.bean.BeanState

import model.annotation.DataModel

@DataModel
data class VideoTransition(val type: VideoTransitionType, val name: String) : BeanState<VideoTransition> {

    // The getters always derive the icon from the type; the stored value is only kept for the field itself.
    @Transient
    var iconRes: Int = -1
        get() {
            return loadRes(false)
        }

    /**
     * Same rule as iconRes, but asks loadRes for the 20-size variant.
     */
    @Transient
    var littleIconRes: Int = -1
        get() {
            return loadRes(true)
        }

    /**
     * The when is an expression over the enum, so it must cover every VideoTransitionType value,
     * and a new type without a branch here fails to compile.
     */
    private fun loadRes(little: Boolean) = when (type) {
        VideoTransitionType.NONE -> {
            if (little) {
                R.drawable.capa_icon_none_transition_white_20
            } else {
                // NONE's large icon is the original-transition drawable, while its small icon is
                // the none-transition one.
                R.drawable.capa_icon_transition_original_white_48
            }
        }

        VideoTransitionType.MIXES -> {
            if (little) {
                R.drawable.capa_icon_transition_mixes_white_20
            } else {
                R.drawable.capa_icon_transition_mixes_white_48
            }
        }
        VideoTransitionType.TURN_LEFT -> {
            if (little) {
                R.drawable.capa_icon_transition_left_white_20
            } else {
                R.drawable.capa_icon_transition_left_white_48
            }
        }
        VideoTransitionType.TURN_TOP -> {
            if (little) {
                R.drawable.capa_icon_transition_top_white_20
            } else {
                R.drawable.capa_icon_transition_top_white_48
            }
        }
        VideoTransitionType.WHITENING -> {
            if (little) {
                R.drawable.capa_icon_transition_whitening_white_20
            } else {
                R.drawable.capa_icon_transition_whitening_white_48
            }
        }
        VideoTransitionType.DARKENING -> {
            if (little) {
                R.drawable.capa_icon_transition_darkening_white_20
            } else {
                R.drawable.capa_icon_transition_darkening_white_48
            }
        }
    }

    fun copy(): VideoTransition {
        return VideoTransition(type, name).also {
            // These assignments write the new instance's backing fields, but its getters still
            // read from loadRes, so the icons depend only on the copied type.
            it.iconRes = iconRes
            it.littleIconRes = littleIconRes
        }
    }

    override fun deepCopy(): VideoTransition {
        return copy()
    }

    fun getMixTime(): Long {
        // Only a type whose timeType is 2 contributes its duration; a type with timeType 1, for
        // example, yields 0 whatever its duration.
        return if (type.timeType == 2) {
            type.duration
        } else {
            0
        }
    }
}
