package resource.sticker.api

import a0.a0.f_2
import a0.a0.t_2
import app.lib.location.bean.CityInfoBean
import app.lib.skynet.annotation.Encrypt
import io.reactivex.Observable

interface CityApi {

    /**
     * The locations argument is one pre-serialized string, not a list, and the request is marked
     * for encryption.
     */
    @f_2("/api/sns/v2/pois/cities")
    @Encrypt
    fun getCities(@t_2("locations") locationArrayStr: String): Observable<List<CityInfoBean>>

}
