/*
 * Holds a filter category's name and sort weight and exposes them through FilterItem2. The
 * red-point and creator flags are mutable fields set after construction, not constructor values.
 */
package capa.filter.bean

import app.capa.model.FilterItem2
import com.lorvodex.capa.lib.R
import xy.utils.device.StringUtils

data class FilterTypeBean(
    var filterTypeName: String,
    var filterWeight: Int
) : Comparable<FilterTypeBean>, FilterItem2 {

    override fun getTypeName(): String {
        return filterTypeName
    }

    override fun hasRedPoint(): Boolean {
        return showRedPoint
    }

    override fun hasCreatorType(): Boolean {
        return isCreatorType
    }

    var isCreatorType: Boolean = false

    var showRedPoint: Boolean = false

    /**
     * Sorts by descending weight: with this at 102 and other at 5 the result is -97, so the
     * heavier entry comes first.
     */
    override fun compareTo(other: FilterTypeBean): Int {
        return other.filterWeight - this.filterWeight
    }

    override fun equals(other: Any?): Boolean {
        return if (other is FilterTypeBean) {
            this.filterTypeName == other.filterTypeName
        } else false
    }

    /**
     * Compares against a localized string resource, so the answer follows the current locale's
     * text.
     */
    fun isCollectType(): Boolean {
        return this.filterTypeName == StringUtils.getString(R.string.capa_collect)
    }

    override fun hashCode(): Int {
        var result = filterTypeName.hashCode()
        result = 31 * result + filterWeight
        return result
    }

    companion object {
        const val COLLECT_TYPE_WEIGHT = 102
    }

    override fun toString(): String {
        return "FilterTypeBean(filterTypeName=$filterTypeName, filterWeight=$filterWeight)"
    }


}
