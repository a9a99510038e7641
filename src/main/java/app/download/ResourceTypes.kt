/*
 * String identifiers for each kind of downloadable resource, plus shared sentinels: an
 * unknown-error string and code, a no-page marker, and a size of -1.0 meaning no size was given.
 */
package app.download

const val PAGE_NONE = "NONE"

/** 未知错误 */
const val ERROR_UNKNOWN = "UNKNOWN"

/** 未知错误码 */
const val ERROR_UNKNOWN_CODE = 999

/** 未指定大小 */
const val UNSPECIAL_SIZE = -1.0

const val RESOURCE_AIMODE = "AI"

//-----  各个种类资源常量 -----//

const val RESOURCE_TITLE_FOUNT = "TitleFont"

const val RESOURCE_TITLE_STYLE = "TitleStyle"

const val RESOURCE_STICKER = "Sticker"

const val RESOURCE_FILTER = "Filter"

const val RESOURCE_MUSIC = "Music"

const val RESOURCE_PROP = "CameraProp"

const val RESOURCE_BEAUTY = "BeautySource"

const val RESOURCE_MAKEUP = "MakeUpSource"

const val RESOURCE_TEMPLATE = "VideoTemplate"

const val RESOURCE_ONEKEY = "OneKey"

/** 视频 */
const val RESOURCE_VIDEO = "Video"

/** 图片 */
const val RESOURCE_PIC = "Picture"
