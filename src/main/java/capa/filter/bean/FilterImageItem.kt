package capa.filter.bean

import app.capa.model.BannerData

/** One preview image of a filter, shown as a page of the entrance dialog's banner. */
class FilterImageItem(override val imageUrl: String) : BannerData
