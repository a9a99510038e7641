package capa.template.download.api

import capa.filter.bean.FilterEntity
import capa.filter.bean.FilterTypeBean

/** What a filter load hands on. */
object FilterLoader {

    /** The filters in list order and their categories. */
    data class FilterLoadResult(
        val filters: List<FilterEntity>,
        val filterTypes: List<FilterTypeBean>
    )
}
