/*
 * Keeps the latest theme shoot script list fetched through ThemeShootApi and answers lookups
 * against it. loadScripts replaces currentList only when a response arrives, so getScriptAt and
 * indexOfDeeplinkId see an empty list until then. A deeplink id stored with setDeeplinkId is
 * matched against whichever list is current at lookup time.
 */
package app.capa.script

import app.network.config.ServiceLocator
import com.lorvodex.capa.lib.video.entity.VideoScriptBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

internal class VideoScriptStore() {
    /**
     * Set when loadScripts is subscribed, cleared on a result or an error.
     */
    private var loading: kotlin.Boolean = false

    /**
     * -1 means no deeplink id has been set.
     */
    private var deeplinkId: kotlin.Long = -1L

    public open var currentList: kotlin.collections.List<com.lorvodex.capa.lib.video.entity.VideoScriptBean> = emptyList()


    // Returns -1 when no deeplink id is set or no script matches it
    public open fun indexOfDeeplinkId(): kotlin.Int {
        if (deeplinkId == -1L) {
            return -1
        }
        // With ids [5, 9, 9] and deeplinkId 9 this returns 1, the first match.
        return currentList.indexOfFirst { it.id == deeplinkId }
    }

    public open fun getScriptAt(position: kotlin.Int): com.lorvodex.capa.lib.video.entity.VideoScriptBean? {
        // An out-of-range or negative position gives null instead of throwing.
        return currentList.getOrNull(position)
    }

    public open fun loadScripts(): io.reactivex.Observable<kotlin.collections.List<com.lorvodex.capa.lib.video.entity.VideoScriptBean>> {
        // observeOn makes doOnNext run on the main thread, so currentList and loading are written
        // there; nothing is fetched until a caller subscribes.
        return ServiceLocator.getService(ThemeShootApi::class.java).fetchThemeShoots()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading = true }
            .doOnNext {
                loading = false
                currentList = it
            }
            .doOnError { loading = false }
    }

    public open fun setDeeplinkId(id: kotlin.Long) {
        deeplinkId = id
    }


}
