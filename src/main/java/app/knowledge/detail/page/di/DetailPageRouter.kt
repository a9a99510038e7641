/*
 * Builds the detail page's tab content: each method creates a DetailPageTabBuilder from this
 * router's component, builds a child router from it and registers that child with addChild. A page
 * with no tabs gets one child inside singleViewLayout, which is remembered in singleTabViewLinker.
 * A tabbed page gets one child per createTabView call, and that child's view is returned for the
 * caller to place.
 */
package app.knowledge.detail.page.di

import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import app.core.controller.ComponentView
import knowledge.detail.pages.tab.DetailPageTabBuilder
import knowledge.detail.pages.tab.SingleTabViewLinker
import app.knowledge.tracking.TrackBaseData
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem
import com.lorvodex.top.knowledge.detail.page.DetailPageView

class DetailPageRouter(view: DetailPageView,
                       controller: DetailPageController,
                       component: DetailPageBuilder.DetailPageComponent
): ComponentView<DetailPageView, DetailPageController, DetailPageRouter, DetailPageBuilder.DetailPageComponent>(view, controller, component) {

    private var singleTabViewLinker: SingleTabViewLinker? = null

    /**
     * 没有tab
     */
    fun attachSingleTab(pageId: String, trackBaseData: TrackBaseData) {
        // The null check makes repeat calls do nothing, so the single tab is created and added
        // only once.
        if(singleTabViewLinker == null) {
            val singleLinker = DetailPageTabBuilder(component).createRouter(view.findViewById<FrameLayout>(R.id.singleViewLayout),
                pageId, trackBaseData,
                KnowledgeTabItem()
            )
            addChild(singleLinker)
            view.findViewById<FrameLayout>(R.id.singleViewLayout).addView(singleLinker.view)
            singleTabViewLinker = singleLinker
        }
    }


    /**
     * 多个tab，创建tab对应的内容
     */
    fun createTabView(tabItem: KnowledgeTabItem, pageId: String, trackBaseData: TrackBaseData): View {
        // No reference is kept, so each call creates a new child, even for the same tabItem.
        val tabLinker = DetailPageTabBuilder(component).createRouter(view.findViewById<ViewPager>(R.id.detailPageViewPager), pageId, trackBaseData, tabItem)
        addChild(tabLinker)
        return tabLinker.view
    }
}
