package app.profile.editlocation.locationrepo

import app.profile.edit.location.entities.Country
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * The places a profile's location may name.
 */
interface LocationApi {

    @GET("api/top/v1/user/location/places")
    fun places(): Observable<List<Country>>
}
