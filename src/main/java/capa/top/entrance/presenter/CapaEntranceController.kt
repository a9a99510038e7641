/*
 * Builds its pages and tab bar at construction but adds them to the view only at attach, template
 * page first. selectTab shows one page and hides the rest. The guide is built on demand by
 * showGuideView and dropped by hideGuideView.
 */
package capa.top.entrance.presenter

import android.view.View
import app.capa.album.v2.di.AlbumBuilder
import app.capa.tab.holder.TabBarBuilder
import app.capa.tab.holder.item.TabType
import app.core.controller.ComponentView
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

    /** The two pages under the tab bar; the template page shows first. */
    private val pages: Map<TabType, ComponentView<*, *, *, *>> = mapOf(
        TabType.TEMPLATE to VideoTemplateBuilder(component).buildRouter(view, component.activity()),
        TabType.ALBUM to AlbumBuilder(component).build(view, component.activity())
    )

    private var guide: TemplateGuideRouter? = null

    override fun onAttach() {
        super.onAttach()
        // mapOf keeps insertion order, so the template page is added before the album page.
        pages.values.forEach {
            view.addView(it.view)
            addChild(it)
        }
        // Added after the pages, so it comes later in the view's child order.
        view.addView(tabBar.view, tabBar.view.getLayoutParam())
        addChild(tabBar)
        selectTab(TabType.TEMPLATE)
    }

    /**
     * A type with no page hides every page.
     */
    fun selectTab(type: TabType) {
        pages.forEach { (pageType, page) ->
            page.view.visibility = if (pageType == type) View.VISIBLE else View.GONE
        }
    }

    fun showGuideView() {
        // A repeat call keeps the existing guide rather than stacking another.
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
        // Cleared so that the next showGuideView builds a fresh guide.
        guide = null
    }
}
