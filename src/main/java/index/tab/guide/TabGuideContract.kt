package index.tab.guide

import app.core.controller.ComponentView
import com.telnono.index.tab.TabBarView

/**
 * The bottom bar as the index screen holds it: its view, controller and component together.
 */
class TabGuideContract(
    view: TabBarView,
    controller: TabBarController,
    component: TabBarBuilder.TabBarComponent
) : ComponentView<TabBarView, TabBarController, TabGuideContract, TabBarBuilder.TabBarComponent>(view, controller, component)
