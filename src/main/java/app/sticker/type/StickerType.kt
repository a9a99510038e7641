package app.sticker.type

/**
 * The dynamic (watermark) sticker kinds. The ordinal is both the layout config key and the stored
 * sticker type, so the order must stay; typeStr is the id the server gives the sticker.
 */
enum class StickerType(val typeStr: String) {
    USER_STICKER("user_sticker"),
    TIME_STICKER("time_sticker"),
    DATE_STICKER("date_sticker"),
    WEATHER_STICKER("weather_sticker"),
    BIRTHDAY_STICKER("birthday_sticker"),
    VERTICAL_DATE_STICKER("vertical_date_sticker"),
    STROKE_DATE_STICKER("stroke_date_sticker"),
    TAG_DATE_STICKER("tag_date_sticker"),
    LOCATION_STICKER("location_sticker"),
    PARENTHESES_STICKER("parentheses_sticker"),
    RECT_CORNER_STICKER("rect_corner_sticker"),
    RECT_STROKE_STICKER("rect_stroke_sticker"),
    STICKER_TYPE_ELECTRONIC_CLOCK("electronic_clock"),
    STICKER_TYPE_LATITUDE_LOCATION("latitude_location"),
    STICKER_TYPE_STAR_USER("star_user"),
    STICKER_TYPE_MOUSE_USER("mouse_user"),
    LOCATION_STICKER_2("location_sticker_2"),
    LOCATION_STICKER_3("location_sticker_3"),
    LOCATION_STICKER_4("location_sticker_4"),
    STICKER_USER_TYPE_6("user_type_6"),
    STICKER_USER_TYPE_7("user_type_7"),
    STICKER_USER_TYPE_8("user_type_8"),
    STICKER_USER_TYPE_9("user_type_9"),
    STICKER_USER_TYPE_10("user_type_10"),
    STICKER_USER_TYPE_11("user_type_11"),
    STICKER_USER_TYPE_12("user_type_12"),
    STICKER_USER_TYPE_13("user_type_13"),
    STICKER_USER_TYPE_14("user_type_14"),
    STICKER_USER_TYPE_15("user_type_15"),
    STICKER_USER_TYPE_16("user_type_16"),
    STICKER_USER_TYPE_17("user_type_17"),
    STICKER_USER_TYPE_18("user_type_18"),
    STICKER_USER_TYPE_19("user_type_19"),
    STICKER_USER_TYPE_20("user_type_20"),
    STICKER_USER_TYPE_21("user_type_21");

    companion object {
        fun fromTypeStr(typeStr: String?): StickerType? = values().firstOrNull { it.typeStr == typeStr }

        /** A stored sticker type (the ordinal) as its type key; an unknown one gives "". */
        fun toTypeKey(type: Int): String = values().getOrNull(type)?.typeStr ?: ""

        /** The stored type of a key, or -1 for an unknown key. */
        fun getTypeId(typeKey: String): Int = fromTypeStr(typeKey)?.ordinal ?: -1

        fun getTypeName(typeKey: String): String = fromTypeStr(typeKey)?.name ?: ""
    }
}
