/*
 * Holds the current beauty edit values keyed by string, plus a snapshot copy that can be restored
 * once, and leaves applying, storing and defaults to subclasses. saveEditSnapshot copies each
 * current value into lastEditBeautyEditMap and then calls syncLastEdits. applyLastEdit writes
 * those snapshot entries over the current ones and then empties the snapshot. Calling
 * applyLastEdit a second time, with no new snapshot in between, changes nothing. hasEdits and
 * isSameEditsAs read only the current map.
 */
package app.bgm

import androidx.annotation.FloatRange
import com.google.gson.Gson
import kotlin.math.abs

abstract class BeautyEditManager {
    var currentBeautyEditIndex: Int = 0
    var beautyEditMap: HashMap<String, BeautifyValue> = hashMapOf()
    var lastEditBeautyEditMap: HashMap<String, BeautifyValue> = hashMapOf()
    /** The capture page's beauty switch: off leaves the edits but applies none. */
    var beautySwitchedOn: Boolean = true
        private set

    fun enableBeauty() {
        beautySwitchedOn = true
    }

    fun disableBeauty() {
        beautySwitchedOn = false
    }

    abstract fun getBeautyEdit(editType: Int, type: Int): BeautifyValue?
    abstract fun updateBeautyProgress(bean: BeautifyValue, @FloatRange(from = 0.0, to = 100.0) progress: Float)
    abstract fun updateBeauty(bean: BeautifyValue)
    abstract fun getBeautifyEffect(edityType: Int, type: Int): BeautifyEffectBean?
    abstract fun resetEdits()
    abstract fun applyBeauty(bean: BeautifyValue)
    abstract fun getStrengthValue(editType: Int, type: Int): Float
    abstract fun getDefaultStrengthValue(editType: Int, type: Int): Float
    abstract fun isReset(): Boolean
    abstract fun isEnabled(): Boolean
    abstract fun initEdits()

    /**
     * An empty map, or one whose values are all exactly 0, counts as having no edits.
     */
    fun hasEdits(): Boolean {
        return beautyEditMap.values.any { beautyEdit -> beautyEdit.value != 0F }
    }

    fun isSameEditsAs(compareValueProvider: BeautyEditManager?): Boolean {
        if (compareValueProvider == null)
            return false
        val compareEdits = compareValueProvider.beautyEditMap
        // Only this map's keys are checked, so keys found only in the other map are ignored and an
        // empty map here matches any manager. Values within 0.01 match: 0.5 against 0.505 is the
        // same, but 0.5 against 0.52 is not.
        return beautyEditMap.all { editEntry ->
            val key = editEntry.key
            val value = editEntry.value
            val compareValue = compareEdits[key]
            if (compareValue == null)
                false
            else
                !(abs(value.value - compareValue.value) > 0.01)
        }
    }

    fun applyLastEdit() {
        // Snapshot keys overwrite current entries, while keys missing from the snapshot keep their
        // current values and none are removed.
        lastEditBeautyEditMap.forEach { editEntry ->
            val key = editEntry.key
            val value = editEntry.value
            beautyEditMap[key] = value
        }
        lastEditBeautyEditMap.clear()
    }

    fun saveEditSnapshot() {
        beautyEditMap.forEach { editEntry ->
            val key = editEntry.key
            val value = editEntry.value
            // New objects are stored rather than the current ones, so the snapshot shares no
            // instances with beautyEditMap.
            lastEditBeautyEditMap[key] = BeautifyValue(value.editType, value.value, value.type)
        }
        syncLastEdits()
    }

    abstract fun syncLastEdits()

    abstract fun copy(): BeautyEditManager

    override fun toString(): String {
        return Gson().toJson(beautyEditMap)
    }

    abstract fun restoreDefaults()
}
