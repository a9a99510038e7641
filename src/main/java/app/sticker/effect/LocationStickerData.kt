package app.sticker.effect

import app.sticker.type.StickerType

/**
 * A watermark sticker offered in the sticker panel: its kind, and the city, font, weather and
 * birthday data its item shows. A space item (isSpace) only pads the panel's grid.
 */
class LocationStickerData(
    var stickerType: StickerType,
    var cityInfo: String? = null,
    var isSpace: Boolean = false
) {
    var dynamicStickerType: StickerType = stickerType
    var stickerId: String = stickerType.typeStr
    var firstCategory: String = ""
    var subCategory: String = ""
    var font: Font? = null
    var weatherInfo: WeatherInfo = WeatherInfo()
    var birthdayTagsType: BirthdayTagsType? = null

    val city: String?
        get() = cityInfo

    class Font(val url: String? = null)

    class WeatherInfo(val temperature: Int = 0)

    /** birthdayTags 1 shows the time image, any other value the video image. */
    class BirthdayTagsType(val birthdayTags: Int = 0)

    companion object {
        fun newSpaceWaterMarker(): LocationStickerData =
            LocationStickerData(StickerType.USER_STICKER, isSpace = true)
    }
}
