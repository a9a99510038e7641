package meldebex.callback

import android.util.SparseArray
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

/**
 * Supplies a new, empty sparse array of paster models.
 */
object PasterSparseArrayHolder : () -> SparseArray<CapaPasterBaseModel> {
    /**
     * Returns a new array on every call, so callers never share state.
     */
    override fun invoke(): SparseArray<CapaPasterBaseModel> {
        return SparseArray<CapaPasterBaseModel>()
    }
}
