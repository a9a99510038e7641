package app.capa.model

/**
 * The filter library's tags (GET filter_tag_list).
 */
class FilterTagList
