package app.capa.script

import a0.a0.GET
import com.lorvodex.capa.lib.video.entity.VideoScriptBean
import p.a.Observable

internal interface ThemeShootApi {
    /**
     * The service reply is parsed straight into a list of VideoScriptBean.
     */
    @GET("/api/top/v1/media/theme_shoots")
    public fun fetchThemeShoots(): p.a.Observable<kotlin.collections.List<com.lorvodex.capa.lib.video.entity.VideoScriptBean>>


}
