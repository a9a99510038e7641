package app.cover

/**
 * How tall a media view is for its width (height / width), in the buckets the tag views scale by:
 * 16:9, 574:375, 4:3, 481:375, and anything lower.
 */
enum class CoverAspectRatio {
    BIG_16_9,
    BIG_574_375,
    BIG_4_3,
    BIG_481_375,
    OTHER_LITTLE
}
