package com.lorvodex.android.avfoundation.entity

import java.io.File

/**
 * How a filter file is applied by the render engine; [type] is the number the server and the
 * drafts use (a filter's source_type).
 */
enum class FilterType(val type: Int) {
    FILTER_TYPE_ST(0),
    FILTER_TYPE_XHS(1),
    FILTER_TYPE_COMPOSE(2),
    FILTER_TYPE_CREATER(3),
    FILTER_TYPE_ANIMATION(4);

    companion object {
        /** Unknown numbers are taken as the app's own filters. */
        @JvmStatic
        fun typeOf(type: Int): FilterType = values().firstOrNull { it.type == type } ?: FILTER_TYPE_XHS

        /** A creator filter comes as a zip; its files are in the folder of the same name. */
        @JvmStatic
        fun getCreaterFilterFolder(path: String): String = unpackedFolder(path)

        /** An animation filter's zip unpacks to a folder holding its background.mp4. */
        @JvmStatic
        fun getAnimationFilterFolder(path: String): String = unpackedFolder(path)

        private fun unpackedFolder(path: String): String =
            if (path.endsWith(".zip", ignoreCase = true)) File(path.substring(0, path.length - 4)).path else path
    }
}
