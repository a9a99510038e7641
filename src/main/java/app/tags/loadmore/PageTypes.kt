/*
 * Maps the string view types used for pages to numeric model types, classifies view, model and
 * source types for callers, and derives display measurements from the screen and from views. All
 * members live in a companion object, so Kotlin callers reach them through PageTypes directly,
 * while Java callers go through PageTypes.PageTypeHelper because nothing is marked @JvmStatic. The
 * type checks only compare against the constants; the sizing helpers read the device display, the
 * navigation bar state through ConfigHelper, or a view's current laid-out size.
 */
package app.tags.loadmore

import android.app.Activity
import android.content.Context
import android.view.View
import app.base.tags.library.config.ConfigHelper
import app.cover.CoverAspectRatio
import xy.utils.device.DisplayUtils

interface PageTypes {

    companion object PageTypeHelper {

        const val MODEL_TYPE_TEXT = 0
        const val MODEL_TYPE_IMAGE = 1
        const val MODEL_TYPE_LOCATION = 3
        const val MODEL_TYPE_TOPIC = 4
        const val MODEL_TYPE_GOODS = 5
        const val MODEL_TYPE_BRAND = 6
        const val MODEL_TYPE_VENDOR = 7
        const val MODEL_TYPE_USER = 8
        const val MODEL_TYPE_CUSTOM = 9
        const val MODEL_TYPE_MOVIE = 10
        const val MODEL_TYPE_PRICE = 11
        /**
         * Shares the value 11 with MODEL_TYPE_PRICE, so the two cannot be told apart once held as
         * an Int.
         */
        const val MODEL_TYPE_WATER_MARKER = 11

        const val MODEL_TYPE_AUDIO = 13
        const val MODEL_TYPE_RECORD = 14
        const val MODEL_TYPE_BOOK = 15
        const val MODEL_TYPE_INTERACT_STICKER = 16

        /**
         * Fallback returned by getModelTypeByViewType for any view type it does not map;
         * isValidModelType accepts it.
         */
        const val MODEL_TYPE_DEFAULT = 2

        const val STYLE_TYPE_LEFT = 0
        const val STYLE_TYPE_RIGHT = 1

        /**
         * Matched by isImageShowSource and named by getSourceTypeName.
         */
        const val SOURCE_TYPE_IMAGE_SHOW = 1
        const val SOURCE_TYPE_IMAGE_EDIT = 2
        const val SOURCE_TYPE_VIDEO_SHOW = 3
        const val SOURCE_TYPE_VIDEO_EDIT = 4
        const val SOURCE_TYPE_VIDEO_SECTION_EDIT = 5
        const val SOURCE_TYPE_VIDEO_SECTION_SHOW = 6
        private const val SCREEN_NORMAL_HEIGHT = 667

        const val PAGE_TEXT_MIN_WIDTH_DEFAULT = 2
        const val PAGE_TEXT_MIN_WIDTH_NOW = 7

        const val BITMAP_EMOJI_TYPE = 1

        // 页面类型
        const val VIEW_TYPE_GOODS = "goods"
        /**
         * Topic has two accepted spellings, topic_page and topic; isTopicType, isSupportedViewType
         * and getModelTypeByViewType treat both alike.
         */
        const val VIEW_TYPE_TOPIC = "topic_page"
        const val VIEW_TYPE_TOPIC_OLD = "topic"
        const val VIEW_TYPE_LOCATION = "location"
        const val VIEW_TYPE_LOCATION_PAGE = "location_page"
        const val VIEW_TYPE_BRAND = "brand_page"
        const val VIEW_TYPE_VENDOR = "vendor"
        const val VIEW_TYPE_USER = "user"
        const val VIEW_TYPE_CUSTOM = "custom"
        const val VIEW_TYPE_MOVIE = "movie_page"
        const val VIEW_TYPE_BOOK = "book_page"
        const val VIEW_TYPE_PRICE = "price"
        const val VIEW_TYPE_AUDIO = "audio"

        const val VIEW_TYPE_CREATE_PAGE = "create_page"
        const val VIEW_TYPE_RECORD = "record"


        /**
         * True only for brand, vendor, user, both location spellings, goods, movie and book.
         * Topic, price, custom, record, audio and create_page pass isSupportedViewType but are not
         * linkable. Matching is exact and case-sensitive.
         */
        fun isLinkableType(type: String): Boolean {
            return when (type) {
                VIEW_TYPE_BRAND, VIEW_TYPE_VENDOR, VIEW_TYPE_USER, VIEW_TYPE_LOCATION,
                VIEW_TYPE_LOCATION_PAGE, VIEW_TYPE_GOODS, VIEW_TYPE_MOVIE, VIEW_TYPE_BOOK -> {
                    true
                }
                else -> {
                    false
                }
            }

        }

        /**
         * create_page counts as custom here, but getModelTypeByViewType maps it to
         * MODEL_TYPE_DEFAULT, not MODEL_TYPE_CUSTOM.
         */
        fun isCustomType(type: String): Boolean {
            return type == VIEW_TYPE_CUSTOM || type == VIEW_TYPE_CREATE_PAGE
        }

        fun isGoodsType(type: String): Boolean {
            return type == VIEW_TYPE_GOODS
        }

        fun isRecordType(type: String): Boolean {
            return type == VIEW_TYPE_RECORD
        }

        fun isTopicType(type: String): Boolean {
            return type == VIEW_TYPE_TOPIC_OLD || type == VIEW_TYPE_TOPIC
        }

        /**
         * Accepts all 15 VIEW_TYPE constants; any other string returns false.
         */
        fun isSupportedViewType(type: String): Boolean {
            return when (type) {
                VIEW_TYPE_LOCATION,
                VIEW_TYPE_LOCATION_PAGE,
                VIEW_TYPE_GOODS,
                VIEW_TYPE_MOVIE,
                VIEW_TYPE_BOOK,
                VIEW_TYPE_BRAND,
                VIEW_TYPE_VENDOR,
                VIEW_TYPE_USER,
                VIEW_TYPE_TOPIC_OLD,
                VIEW_TYPE_TOPIC,
                VIEW_TYPE_PRICE,
                VIEW_TYPE_CUSTOM,
                VIEW_TYPE_RECORD,
                VIEW_TYPE_AUDIO,
                VIEW_TYPE_CREATE_PAGE -> {
                    true
                }
                else -> {
                    false
                }
            }
        }


        fun isImageShowSource(sourceType: Int): Boolean {
            return sourceType == SOURCE_TYPE_IMAGE_SHOW
        }

        /**
         * MODEL_TYPE_TEXT, MODEL_TYPE_IMAGE and MODEL_TYPE_INTERACT_STICKER return false. The
         * value 11 passes through MODEL_TYPE_WATER_MARKER, which also covers MODEL_TYPE_PRICE.
         */
        fun isValidModelType(modeType: Int): Boolean {
            return when (modeType) {
                MODEL_TYPE_LOCATION,
                MODEL_TYPE_GOODS,
                MODEL_TYPE_TOPIC,
                MODEL_TYPE_VENDOR,
                MODEL_TYPE_BRAND,
                MODEL_TYPE_CUSTOM,
                MODEL_TYPE_USER,
                MODEL_TYPE_MOVIE,
                MODEL_TYPE_MOVIE,
                MODEL_TYPE_WATER_MARKER,
                MODEL_TYPE_AUDIO,
                MODEL_TYPE_RECORD,
                MODEL_TYPE_BOOK,

                MODEL_TYPE_DEFAULT -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        fun isSameLocationType(originType: String?, checkType: String?): Boolean {
            // A null or empty value on either side gives false, even when both sides are null.
            if (originType.isNullOrEmpty() || checkType.isNullOrEmpty()) {
                return false
            }

            // The two location spellings are interchangeable: origin location with check
            // location_page gives true. Every other type needs an exact match.
            return when (originType) {
                VIEW_TYPE_LOCATION,
                VIEW_TYPE_LOCATION_PAGE -> {
                    checkType == VIEW_TYPE_LOCATION || checkType == VIEW_TYPE_LOCATION_PAGE

                }
                else -> {
                    originType == checkType
                }
            }
        }

        /**
         * Unknown strings and create_page fall to MODEL_TYPE_DEFAULT. Price maps to 11, the value
         * shared with MODEL_TYPE_WATER_MARKER.
         */
        fun getModelTypeByViewType(viewType: String): Int {
            return when (viewType) {
                VIEW_TYPE_USER -> MODEL_TYPE_USER
                VIEW_TYPE_TOPIC_OLD, VIEW_TYPE_TOPIC -> MODEL_TYPE_TOPIC
                VIEW_TYPE_LOCATION, VIEW_TYPE_LOCATION_PAGE -> MODEL_TYPE_LOCATION
                VIEW_TYPE_BRAND -> MODEL_TYPE_BRAND
                VIEW_TYPE_GOODS -> MODEL_TYPE_GOODS
                VIEW_TYPE_VENDOR -> MODEL_TYPE_VENDOR
                VIEW_TYPE_CUSTOM -> MODEL_TYPE_CUSTOM
                VIEW_TYPE_MOVIE -> MODEL_TYPE_MOVIE

                VIEW_TYPE_BOOK -> MODEL_TYPE_BOOK

                VIEW_TYPE_RECORD -> MODEL_TYPE_RECORD

                VIEW_TYPE_AUDIO -> MODEL_TYPE_AUDIO

                VIEW_TYPE_PRICE -> MODEL_TYPE_PRICE
                else -> {
                    MODEL_TYPE_DEFAULT
                }
            }
        }

        // 屏幕高度，条件满足时加上额外的高度
        private fun getActivityOffset(activity: Activity): Int {
            // Starts from DisplayUtils.getScreenHeight. The navigation bar height is added only
            // when ConfigHelper reports the bar present and not hidden.
            val windowContentHeight = DisplayUtils.getScreenHeight()

            return if (ConfigHelper.hasNavigationBar(activity) && !ConfigHelper.isNavigationBarHidden(activity)) {
                windowContentHeight + ConfigHelper.getNavigationBarHeight(activity)
            } else {
                windowContentHeight
            }
        }

        /**
         * Converts the screen height to dp and divides it by SCREEN_NORMAL_HEIGHT, so 800 dp gives
         * about 1.2. A plain Context skips the navigation bar check because getActivityOffset
         * needs an Activity.
         */
        fun getScaleRatio(context: Context): Float {
            val orientationOffset = if (context is Activity) {
                getActivityOffset(context)
            } else {
                DisplayUtils.getScreenHeight()
            }

            val scaledHeight = DisplayUtils.pxToDp(orientationOffset)
            // The value becomes a Float before the division so the fraction is kept; Int division
            // would truncate 800 / 667 to 1.
            return scaledHeight.toFloat() / SCREEN_NORMAL_HEIGHT
        }

        /**
         * A negative parentTop reduces the height by twice its size, so height 500 with parentTop
         * -50 gives 400. Zero or positive leaves the view height unchanged. The result goes
         * negative once the offset exceeds half the height.
         */
        fun getScaledHeight(scaleView: View, parentTop: Int): Int {
            var scaledHeight = scaleView.height
            if (parentTop < 0) {
                scaledHeight += 2 * parentTop
            }

            return scaledHeight
        }

        /**
         * Takes height over width and tests thresholds from the largest down, so the first match
         * wins. A 375 by 600 view gives 1.6, below 1.7778 but above 1.5253, so BIG_574_375. With
         * zero width, a positive height gives Infinity and BIG_16_9, while zero by zero gives NaN,
         * fails every test and returns OTHER_LITTLE.
         */
        fun getViewRatioType(view: View): CoverAspectRatio {
            val ratio = view.height.toFloat() / view.width.toFloat()
            return when {
                ratio >= 1.7777777778f -> CoverAspectRatio.BIG_16_9
                ratio >= 1.5253333333f -> CoverAspectRatio.BIG_574_375
                ratio >= 1.333333333f -> CoverAspectRatio.BIG_4_3
                ratio >= 1.272f -> CoverAspectRatio.BIG_481_375
                else -> CoverAspectRatio.OTHER_LITTLE
            }
        }

        /**
         * Any value outside the six SOURCE_TYPE constants maps to source_type_others.
         */
        fun getSourceTypeName(sourceType: Int): String {
            return when (sourceType) {
                SOURCE_TYPE_IMAGE_SHOW -> "source_type_image_show"
                SOURCE_TYPE_IMAGE_EDIT -> "source_type_image_edit"
                SOURCE_TYPE_VIDEO_SHOW -> "source_type_video_show"
                SOURCE_TYPE_VIDEO_EDIT -> "source_type_video_edit"
                SOURCE_TYPE_VIDEO_SECTION_EDIT -> "source_type_video_section_edit"
                SOURCE_TYPE_VIDEO_SECTION_SHOW -> "source_type_video_section_show"
                else -> "source_type_others"
            }
        }


    }
}
