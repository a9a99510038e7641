/*
 * Loads the place tree from LocationApi and flattens one level of it into rows for the location
 * picker, choosing the level from the injected country and province names. Both empty gives the
 * device's location row followed by all countries, a country alone gives that country's provinces,
 * and both give that province's cities. Rows whose name equals the same level of the saved
 * location are marked chosen. The mapping runs on the io scheduler and results arrive on the main
 * thread, where locationCallbackSubject is told whenever currentLocation is non-null.
 */
package app.profile.editlocation.locationrepo

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import app.base.HostActivity
import app.network.config.ServiceLocator
import app.profile.edit.entities.LocationItem
import com.lorvodex.top.profile.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * The rows of one level of the place list: the device's location and the countries at the top,
 * the provinces of [country], or the cities of [province]. [location] is the saved location.
 */
class LocationRepository(private val activity: HostActivity) {

    /**
     * The level switch in loadLocations tests this first: empty means the top level with the
     * device row and the countries.
     */
    @Inject
    @Named("country")
    lateinit var country: String

    /**
     * Used only when country is set: empty means the provinces of that country, otherwise the
     * cities of this province.
     */
    @Inject
    @Named("province")
    lateinit var province: String

    @Inject
    @Named("city")
    lateinit var city: String

    /** Told when the current location row has been filled in. */
    @Inject
    lateinit var locationCallbackSubject: PublishSubject<Unit>

    /**
     * A getter, so the intent extra is read and split again on each use. E.g. "A B C" gives [A, B,
     * C], and index 0, 1 and 2 are matched against countries, provinces and cities. With no extra,
     * the split yields a single empty entry, so getOrNull(1) and getOrNull(2) are null.
     */
    private val saved: List<String>
        get() = (activity.intent.getStringExtra(KEY_LOCATION) ?: "").split(" ")

    /**
     * Set only by a top-level load and never cleared, so a later provinces or cities load also
     * sends the callback.
     */
    var currentLocation: LocationItem? = null
        private set

    fun loadLocations(): Observable<List<Any>> {
        return ServiceLocator.getService(LocationApi::class.java).places()
            .map { countries ->
                val list = ArrayList<Any>()
                when {
                    country.isEmpty() -> {
                        // Runs inside map, so the location lookup and geocoding happen on the io
                        // thread; the row always comes before the countries.
                        currentLocation = findCurrentLocation().also { list.add(it) }
                        countries.forEach { it.isChose = saved.getOrNull(0) == it.name }
                        list.addAll(countries)
                    }
                    // An unknown country, or one whose administrative_area is null, leaves the
                    // list empty rather than failing.
                    province.isEmpty() -> countries.firstOrNull { it.name == country }?.administrative_area?.let { provinces ->
                        provinces.forEach { it.isChose = saved.getOrNull(1) == it.name }
                        list.addAll(provinces)
                    }
                    else -> countries.firstOrNull { it.name == country }?.administrative_area
                        ?.firstOrNull { it.name == province }?.sub_administrative_area?.let { cities ->
                            cities.forEach { it.isChose = saved.getOrNull(2) == it.name }
                            // As with provinces, an unknown province or a null
                            // sub_administrative_area gives an empty list.
                            list.addAll(cities)
                        }
                }
                list as List<Any>
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { if (currentLocation != null) locationCallbackSubject.onNext(Unit) }
    }

    /** The last known place of the device as "country province city", or an error row. */
    private fun findCurrentLocation(): LocationItem {
        // Any exception thrown by the lookup or the geocoder becomes null, which leads to the
        // unavailable row below.
        val place = try {
            val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Takes the first enabled provider that has a last known fix; with no fix at all,
            // place is null.
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.firstOrNull()?.let {
                Geocoder(activity).getFromLocation(it.latitude, it.longitude, 1)?.firstOrNull()
            }
        } catch (e: Exception) {
            null
        }
        // Null parts are dropped before joining. E.g. country X, no admin area and city Y gives "X
        // Y". The row's flag is false here and true only for the unavailable row.
        return if (place?.countryName != null) {
            LocationItem(listOfNotNull(place.countryName, place.adminArea, place.locality).joinToString(" "), false)
        } else {
            LocationItem(activity.getString(R.string.matrix_location_unavailable), true)
        }
    }

    companion object {
        const val KEY_LOCATION = "location"
    }
}
