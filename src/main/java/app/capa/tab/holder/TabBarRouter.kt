/*
 * Bundles the tab bar view, its interactor and its Dagger component, as returned by
 * TabBarBuilder.build.
 */
package app.capa.tab.holder

import app.core.controller.ComponentView
import com.lorvodex.capa.top.feat.entrance.tab.TabBarView

class TabBarRouter(
    view: TabBarView,
    controller: TabBarInteractor,
    component: TabBarBuilder.TabBarComponent
) : ComponentView<TabBarView, TabBarInteractor, TabBarRouter, TabBarBuilder.TabBarComponent>(
    view,
    controller,
    component
)
