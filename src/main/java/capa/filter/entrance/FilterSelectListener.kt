package capa.filter.entrance

import capa.filter.bean.FilterEntity

/**
 * Told which filter the user picked (in the entrance dialog, or once its file is downloaded);
 * cancel and failure are optional.
 */
interface FilterSelectListener {
    fun onFilterSelected(filterEntity: FilterEntity?)
    fun onCancel() {}
    fun onFailure() {}
}
