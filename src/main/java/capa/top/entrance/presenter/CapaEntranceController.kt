package capa.top.entrance.presenter

import android.view.View
import app.capa.album.v2.di.AlbumBuilder
import app.capa.tab.holder.TabBarBuilder
import app.capa.tab.holder.item.TabType
import app.core.controller.ComponentView
import app.core.controller.Linker2
import capa.template.guide.TemplateGuideBuilder
import capa.template.guide.TemplateGuideRouter
import capa.top.feat.template.di.VideoTemplateBuilder
import com.lorvodex.capa.top.feat.entrance.CapaEntranceView

/**
 * The entrance's linker: the template page and the album page under one tab bar, and the template
 * guide laid over them on demand.
 */
class CapaEntranceController(
    view: CapaEntranceView,
    interactor: CapaEntranceInteractor,
    component: CapaEntranceBuilder.CapaEntranceComponent
) : ComponentView<CapaEntranceView, CapaEntranceInteractor, CapaEntranceController, CapaEntranceBuilder.CapaEntranceComponent>(
    view,
    interactor,
    component
) {
    private val tabBar = TabBarBuilder(component).build(view)

    /** Each page is built the first time its tab is chosen, then kept. */
    private val pages = HashMap<TabType, Linker2<*, *, *>>()

    private var guide: TemplateGuideRouter? = null

    override fun onAttach() {
        super.onAttach()
        view.addView(tabBar.view, tabBar.view.getLayoutParam())
        addChild(tabBar)
    }

    private fun pageView(page: Linker2<*, *, *>): View = (page as ComponentView<*, *, *, *>).view

    fun selectTab(type: TabType) {
        val page = pages.getOrPut(type) {
            val activity = component.activity()
            val router = when (type) {
                TabType.TEMPLATE -> VideoTemplateBuilder(component).buildRouter(view, activity)
                TabType.ALBUM -> AlbumBuilder(component).build(view, activity)
            }
            // Pages go under the tab bar, so it stays on top.
            view.addView(router.view, 0)
            addChild(router)
            router
        }
        pages.forEach { (pageType, other) ->
            pageView(other).visibility = if (pageType == type) View.VISIBLE else View.GONE
        }
    }

    fun showGuideView() {
        if (guide != null) return
        guide = TemplateGuideBuilder(component).createRouter(view).also {
            view.addView(it.view)
            addChild(it)
        }
    }

    fun hideGuideView() {
        guide?.let {
            view.removeView(it.view)
            removeChild(it)
        }
        guide = null
    }
}
