package com.lorvodex.android.avfoundation.entity

/**
 * A composed filter as the render engine takes it: the layer images resolved for the video's shape
 * ([names], a null for a layer without one) and the filter they come from.
 */
class ComposeFilterModel(val names: Array<String?>, val filterModel: FilterModel)
