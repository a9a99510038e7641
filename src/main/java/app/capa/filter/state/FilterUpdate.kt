/*
 * Plain holder for one change to the filter at a given index, with its update type, source and
 * optional filter entity.
 */
package app.capa.filter.state

import com.lorvodex.capa.lib.newcapa.filter.view.CapaFilterLibActivity
import capa.filter.bean.FilterEntity

/**
 * Only filterIndex and updateType are required; by default the source is FILTER_LIB_USE, no next
 * filter is selected and the entity is null.
 */
class FilterUpdate(val filterIndex: Int, val updateType: CapaFilterLibActivity.UpdateType, val selectNextFilter: Boolean = false, val oldSelectFilterId: String = "", val updateSource: CapaFilterLibActivity.UpdateSource = CapaFilterLibActivity.UpdateSource.FILTER_LIB_USE, val filterEntity: FilterEntity? = null) {

}
