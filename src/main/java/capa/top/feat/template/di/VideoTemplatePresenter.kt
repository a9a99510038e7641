package capa.top.feat.template.di

import app.capa.switchmap.VideoTemplateBannerAdapter
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.capa.top.feat.template.CapaVideoTemplateView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.throttleClicks
import javax.inject.Inject

/**
 * Shows the templates in the page's pager and hands on which one the user takes: a tap on a
 * template or on the use button, as the index of the template in front.
 */
class VideoTemplatePresenter(view: CapaVideoTemplateView) : ViewWrapper<CapaVideoTemplateView>(view) {

    @Inject
    lateinit var adapter: VideoTemplateBannerAdapter

    private val picks = PublishSubject.create<Int>()

    override fun onLoad() {
        super.onLoad()
        view.pager.adapter = adapter
        adapter.clickListener = { picks.onNext(adapter.getRealPosition(it)) }
    }

    fun showTemplates(templates: List<VideoTemplate>) {
        adapter.setBanners(templates)
        view.pager.currentItem = 0
    }

    /** The index of the template the user takes. */
    fun templatePicks(): Observable<Int> = Observable.merge(
        picks,
        view.useButton.throttleClicks().filter { adapter.getRealCount() > 0 }
            .map { adapter.getRealPosition(view.pager.currentItem) }
    )
}
