/*
 * Runs the text style picker: on attach it connects the V2 adapter to a BaseTextPresenter for
 * index lookup, path resolving and downloads, then requests styles from the font service. If the
 * response is empty or fails, it falls back to a JSON list bundled in assets. One shared subject
 * carries style picks out as StyleSelectedEvent and brings position requests in as
 * StylePositionEvent. currentIndex records the highlighted row in both directions. Loads run on
 * the io scheduler, deliver on the main thread and are scoped to this controller through
 * AutoDispose.
 */
package capa.cover.edit.textstyle.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import addtext.view.presenter.BaseTextPresenter
import app.capa.init.res.assets.AssetsHelper
import app.caption.model.CaptionListenerMarkerZ
import app.caption.model.StylePositionEvent
import app.caption.model.StyleSelectedEvent
import app.core.controller.Controller
import xy.utils.ext.subscribeObservableWithProvider
import app.util.thread.ThreadUtils
import capa.session.CapaSession
import app.capa.api.FontService
import app.gateway.ApiManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.base.CapaApplication
import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.TextStrokeBean
import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.TextStyleBeanV2
import com.lorvodex.top.ui.widgets.SaveProgressView
import app.extensions.resolveString
import java.io.IOException
import java.io.InputStream
import java.lang.ref.SoftReference
import com.uber.autodispose.AutoDispose
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Named
import org.apache.commons.io.IOUtils

@SuppressLint("NotifyDataSetChanged")
class TextStylePage : Controller<TextStylePresenter, TextStylePage, TextStyleListRouter>() {

    @Inject
    lateinit var session: CapaSession

    @Inject
    lateinit var progressView: SaveProgressView

    /**
     * This subject carries events both ways; the observer acts only on StylePositionEvent, so
     * StyleSelectedEvent emissions that return through it are ignored by the when.
     */
    @Inject
    @field:Named("UpdateTextStyle")
    lateinit var updateTextSubject: io.reactivex.subjects.PublishSubject<CaptionListenerMarkerZ>

    @Inject
    lateinit var adapter: TextStrokeAdapter

    @Inject
    lateinit var adapterV2: TextStyleAdapterV2

    // 当前是否正在请求数据
    private var isRequestIng = false

    /**
     * -1 means no row is highlighted; the item callback compares against it, so tapping the
     * already selected row emits nothing.
     */
    private var currentIndex: Int = -1

    val textPresenter by lazy {
        BaseTextPresenter(presenter.textView)
    }


    /**
     * Overrides
     */

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Callbacks are set before the request starts, so whatever data arrives is shown by an
        // adapter that already has its resolvers and download handler.
        initAdapterV2()

        loadTextStyles()

        observeTextUpdates()
    }

    override fun onDetach() {
        super.onDetach()

        textPresenter.release()
    }


    private fun initAdapterV2() {
        presenter.setAdapter(adapterV2)
        adapterV2.setOnItemSelected {
            if (currentIndex != it) {
                adapterV2.selectPosition(it)
                currentIndex = it
                val textStyleBeanV2 = adapterV2.data[it]
                // The stored item is cast to TextStyleBeanV2 because the event needs that type; a
                // different bean type in the data would throw here.
                updateTextSubject.onNext(StyleSelectedEvent(textStyleBeanV2 as TextStyleBeanV2))
            }
        }
        progressView.progressingTitle = R.string.capa_image_loading_font_text.resolveString()
        adapterV2.attachProgressView(SoftReference(progressView))
        adapterV2.setIndexResolver {
            textPresenter.indexOf(it)
        }
        adapterV2.setPathResolver {
            textPresenter.resolvePath(it)
        }
        adapterV2.setDownloadHandler { bean, listener ->
            textPresenter.downloadBean(bean, listener, "editImage")
        }
    }

    private fun observeTextUpdates() {
        updateTextSubject.subscribeObservableWithProvider(this, {
            when (it) {
                is StylePositionEvent -> {
                    // An out of range position, such as -1, is resolved by id instead: if styleId
                    // matches the item at index 3, row 3 is highlighted without a click. If no id
                    // matches, nothing changes.
                    if (it.position < 0 || it.position >= adapterV2.data.size) {
                        val styleIndex = adapterV2.data.indexOfFirst { textStyleBeanV2 ->
                            it.styleId == textStyleBeanV2.id
                        }

                        if (styleIndex > -1) {
                            adapterV2.selectPosition(styleIndex)
                            currentIndex = styleIndex
                        }
                        return@subscribeObservableWithProvider
                    }

                    if (adapterV2.data.isEmpty() || it.position >= adapterV2.data.size) {
                        return@subscribeObservableWithProvider
                    }

                    // The click is posted so it runs after the scroll request has been handled. If
                    // the row still has no view, findViewByPosition returns null and no click
                    // happens.
                    if (it.shouldPerformClick) {
                        presenter.styleListView.smoothScrollToPosition(it.position)

                        presenter.styleListView.post {
                            presenter.styleListView.layoutManager?.findViewByPosition(it.position)?.performClick()
                        }
                    } else {
                        // This highlights the row without emitting StyleSelectedEvent, and it
                        // updates currentIndex so that a later tap on the same row is ignored.
                        adapterV2.selectPosition(it.position)
                        currentIndex = it.position
                    }
                }
            }
        }, { throwable ->
            throwable.printStackTrace()
        })
    }

    private fun loadTextStyles() {
        requestTextStyles()
    }

    // 从 assets 读取 JSON 数组并逐项解析，读取失败时返回 null
    private fun <T : Any> readStyleListFromAssets(context: Context, assetsPath: String, classType: Class<T>): List<T>? {
        var inputStream: InputStream? = null
        try {
            inputStream = AssetsHelper.open(context, assetsPath)
            val textInputStreamOfEditText = IOUtils.readLines(inputStream)
            val textOfEditText = StringBuffer()
            textInputStreamOfEditText.forEach {
                textOfEditText.append(it)
            }

            val list = mutableListOf<T>()
            val jsonArray = JsonParser().parse(textOfEditText.toString()).asJsonArray
            val gson = Gson()
            jsonArray.forEachIndexed { _, jsonElement ->
                val bean = gson.fromJson<T>(jsonElement, classType)
                list.add(bean)
            }

            return list
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            IOUtils.closeQuietly(inputStream)
        }

        return null
    }

    private fun loadStrokeData() {

        val textObservable = Single.create<List<TextStrokeBean>> { emitter ->
            val list =
                readStyleListFromAssets(CapaApplication.getApp(), "res/TextStroke.json", TextStrokeBean::class.java)

            // Both null (a read failure) and an empty list become errors, so onSuccess only ever
            // receives a non-empty list. An exception thrown while parsing also reaches the error
            // callback through Single.create.
            if (list.isNullOrEmpty()) {
                emitter.onError(IllegalStateException("the stroke data is empty"))
            } else {
                emitter.onSuccess(list)
            }
        }
            .subscribeOn(ThreadUtils.io())
            .observeOn(AndroidSchedulers.mainThread())

        // autoDisposable(this) ends the subscription when this controller's scope ends, so the
        // adapter is not touched after detach.
        textObservable.`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                adapter.replaceData(it)
                adapter.notifyDataSetChanged()
            }, {
                it.printStackTrace()
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadStrokeV2Data() {

        // Same flow as loadStrokeData, but it fills adapterV2 from the V2 asset list.
        val textObservable = Single.create<List<TextStyleBeanV2>> { emitter ->
            val list =
                readStyleListFromAssets(CapaApplication.getApp(), "res/TextStrokeV2.json", TextStyleBeanV2::class.java)

            if (list.isNullOrEmpty()) {
                emitter.onError(IllegalStateException("the stroke data is empty"))
            } else {
                emitter.onSuccess(list)
            }
        }
            .subscribeOn(ThreadUtils.io())
            .observeOn(AndroidSchedulers.mainThread())

        textObservable.`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                adapterV2.replaceData(it)
                adapterV2.notifyDataSetChanged()
            }, {
                it.printStackTrace()
            })
    }

    private fun requestTextStyles() {
        // isRequestIng is true from subscription until doFinally runs, which happens on success,
        // on error or on disposal.
        val disposable = ApiManager.getService(FontService::class.java).getImageFontStyles()
            .subscribeOn(ThreadUtils.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isRequestIng = true
            }
            .doFinally {
                isRequestIng = false
            }
        disposable.`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // A null or empty server list and any request error (see below) both load the
                // bundled V2 asset, so the picker still gets data offline.
                if (it.isNullOrEmpty()) {
                    loadStrokeV2Data()
                } else {
                    adapterV2.replaceData(it)
                    adapterV2.notifyDataSetChanged()
                }
            }) {
                loadStrokeV2Data()
            }
    }

}
