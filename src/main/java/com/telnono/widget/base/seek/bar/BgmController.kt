package com.telnono.widget.base.seek.bar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar with a checked state: while checked (the user drags it) its drawables show
 * android:state_checked, and it goes back to the normal look when unchecked.
 */
open class BgmController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    var isChecked = false
        set(value) {
            if (field == value) return
            field = value
            refreshDrawableState()
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        // isChecked is still false while the super constructor asks for the first state.
        if (isChecked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }
}
