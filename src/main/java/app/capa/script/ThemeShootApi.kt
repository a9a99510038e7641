/*
 * Declares the Retrofit endpoint that fetches theme shoot scripts as an RxJava Observable of
 * VideoScriptBean lists.
 */
package app.capa.script

import retrofit2.http.GET
import com.lorvodex.capa.lib.video.entity.VideoScriptBean
import io.reactivex.Observable

internal interface ThemeShootApi {
    @GET("/api/top/v1/media/theme_shoots")
    public fun fetchThemeShoots(): io.reactivex.Observable<kotlin.collections.List<com.lorvodex.capa.lib.video.entity.VideoScriptBean>>


}
