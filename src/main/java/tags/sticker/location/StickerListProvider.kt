/*
 * Builds the list of location stickers offered to the user from a point-of-interest lookup around
 * the device's location. The device location is read once and reused; toLocationJson turns it into
 * the query body, queryPois sends that body to the LocationPoiQuery service, and observeStickers
 * moves results to the main thread before ResultMapper turns the first returned point's city into
 * the sticker list. The list always has the same seven stickers in a fixed order, with a city
 * sticker inserted after the date stickers only when a city name was found.
 */
package tags.sticker.location

import app.sticker.effect.LocationStickerData
import lbs.location.LbsManager
import app.core.lbs.entities.LocationInfo
import app.sticker.type.StickerType
import skynet.Skynet
import app.core.tags.library.common.LocationService
import app.sticker.PoiItem
import app.tags.library.log.LocationPoiQuery
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

object StickerListProvider {

    /**
     * Resolved lazily on first use and then kept for the life of this object, so later calls keep
     * querying with the same coordinates even if the device moves.
     */
    private val locationResult: LocationInfo? by lazy {
        LbsManager.getLocationManager(LocationService.getLocation()).locationInfo
    }

    /**
     * The order here is the display order. A null or empty city gives seven entries, and a named
     * city gives eight, with the location sticker fourth.
     */
    private fun buildStickerList(cityInfo: String?): ArrayList<LocationStickerData> =
            ArrayList<LocationStickerData>().apply {
                clear()

                add(LocationStickerData(StickerType.VERTICAL_DATE_STICKER))
                add(LocationStickerData(StickerType.STROKE_DATE_STICKER))
                add(LocationStickerData(StickerType.TAG_DATE_STICKER))

                // The location sticker is only offered when a city is known
                if (!cityInfo.isNullOrEmpty()) {
                    add(LocationStickerData(StickerType.LOCATION_STICKER, cityInfo = cityInfo))

                }

                add(LocationStickerData(StickerType.USER_STICKER))
                add(LocationStickerData(StickerType.PARENTHESES_STICKER))
                add(LocationStickerData(StickerType.RECT_CORNER_STICKER))
                add(LocationStickerData(StickerType.RECT_STROKE_STICKER))

            }

    /**
     * The mapping runs after observeOn, so building the list happens on the main thread.
     */
    fun observeStickers(): Observable<ArrayList<LocationStickerData>> = queryPois()
            .observeOn(AndroidSchedulers.mainThread())
            .map(ResultMapper)

    fun queryPois(): Observable<MutableList<PoiItem>> = Skynet
            .getService(LocationPoiQuery::class.java)
            .queryPois(toLocationJson())

    /**
     * Produces a JSON array holding one object with latitude and longitude. When no location is
     * available, both fields are written as JSON null rather than left out.
     */
    fun toLocationJson() = JsonArray().apply {
        add(JsonObject().apply {
            addProperty("latitude", locationResult?.latitude)
            addProperty("longitude", locationResult?.longitude)
        })
    }.toString()


    /**
     * Builds the sticker list from the city of the first returned POI.
     */
    object ResultMapper : Function<List<PoiItem>, ArrayList<LocationStickerData>> {
        // An empty result makes getOrNull(0) return null, so no city sticker is added. Any points
        // after the first are ignored.
        override fun apply(result: List<PoiItem>): ArrayList<LocationStickerData> {
            return buildStickerList(result.getOrNull(0)?.cityName)
        }
    }
}
