package app.capa.model

/**
 * A page of the filter library (GET filter_list).
 */
class FilterListPage
