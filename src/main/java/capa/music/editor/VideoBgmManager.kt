/*
 * startLoading cancels any request still running and fetches again, parsing on the IO scheduler
 * and calling back on the main thread; stopLoading cancels without a call. Results always arrive
 * marked recommended and not cached, errors come with code -1, and with no callback set both are
 * dropped.
 */
package capa.music.editor

import app.bgm.MusicBean
import app.util.thread.ThreadUtils
import capa.state.api.ApiConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Loads the background music the server recommends for a video, and hands it to the [Callback].
 */
class VideoBgmManager {

    interface Callback {
        fun onError(errCode: Int, errMsg: String, isFromCache: Boolean)
        fun onSuccess(list: List<MusicBean>?, isRecommended: Boolean, isFromCache: Boolean)
    }

    private var callback: Callback? = null
    private var loading: Disposable? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun startLoading() {
        // Disposing first means only the latest request can reach the callback.
        loading?.dispose()
        loading = ApiConfig.getCapaApi().getBgmRecommendMusics()
            .map { body ->
                // the raw body: the list is its data
                val data = Gson().fromJson(body, JsonObject::class.java).get("data")
                // A body without data gives a null JsonElement, which Gson turns into a null list.
                Gson().fromJson<List<MusicBean>>(data, object : TypeToken<List<MusicBean>>() {}.type)
            }
            .subscribeOn(ThreadUtils.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback?.onSuccess(it, true, false) }, { callback?.onError(-1, it.message.orEmpty(), false) })
    }

    fun stopLoading() {
        loading?.dispose()
        loading = null
    }
}
