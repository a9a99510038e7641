/*
 * Subscribes to the template repo at attach, keeps the latest list and has the presenter show it.
 * A non-empty list sends showGuideEvent. Picks arrive from the presenter as indexes into that
 * list. The matching template sets the post to video, is bound to the downloader and opens the
 * video picker.
 */
package capa.top.feat.template.di

import android.os.Bundle
import app.base.HostActivity
import app.capa.launcher.CapaNavigator
import app.capa.switchmap.VideoTemplateBannerAdapter
import app.capa.tab.holder.item.TabItem
import app.capa.template.progress.TemplateProgressPresenter
import app.core.controller.Controller
import capa.session.CapaNoteType
import capa.session.CapaSession
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import io.reactivex.subjects.BehaviorSubject
import media.buffer.ratio.AspectRatio
import ui.toast.ToastUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import javax.inject.Inject

/**
 * The video template page: loads the templates, asks the entrance for its guide once they show,
 * and on a pick starts the template's download and opens the video picker for its clips.
 */
class VideoTemplateController : Controller<VideoTemplatePresenter, VideoTemplateController, VideoTemplateRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var adapter: VideoTemplateBannerAdapter

    @Inject
    lateinit var repo: TemplateRepo

    @Inject
    lateinit var templateDownloader: TemplateProgressPresenter

    @Inject
    lateinit var session: CapaSession

    @Inject
    lateinit var tabBarEvents: BehaviorSubject<TabItem>

    @Inject
    lateinit var showGuideEvent: BehaviorSubject<Any>

    /**
     * Replaced together with the presenter's list, so pick indexes line up with it.
     */
    private var templates: List<VideoTemplate> = emptyList()

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The repo can emit a kept list and then a fetched one. Each emission replaces the list
        // and can send the guide event again. A load error shows a toast.
        repo.loadTemplates().subscribeObservableWithProvider(this, next = {
            templates = it
            presenter.showTemplates(it)
            if (it.isNotEmpty()) showGuideEvent.onNext(Unit)
        }, error = {
            ToastUtils.showLightBottomRes(R.string.capa_template_load_error)
        })
        // An index past the end of the current list is ignored.
        presenter.templatePicks().subscribeObservableWithCrashAndProvider(this) { index ->
            templates.getOrNull(index)?.let { useTemplate(it) }
        }
    }

    private fun useTemplate(template: VideoTemplate) {
        // The note type is set before the download is bound and the picker opens.
        session.postModel.noteType = CapaNoteType.CAPA_NOTE_VIDEO
        templateDownloader.bind(template)
        // Asks the picker for the template's sectionSize clips at the device's aspect ratio.
        CapaNavigator.openVideoPicker(activity, template.sectionSize, AspectRatio.deviceConfig().ratio, 720, videoTemplate = template)
    }
}
