/*
 * Loads style models by returning the service's getVideoModels Observable unchanged, with no
 * caching or mapping.
 */
package capa.videoedit.onekeystyle.data

import com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.data.StyleModel
import capa.state.api.ApiConfig
import io.reactivex.Observable

class StyleRepository {
    fun loadStyles(): Observable<List<StyleModel>> {
        return ApiConfig.getService().getVideoModels()
    }
}
