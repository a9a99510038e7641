/*
 * Holds the interest page and lazily attaches a nested interest router as a child.
 */
package app.launch

import app.core.controller.ComponentView
import app.category.favor.InterestBuilder as InterestLinkerBuilder
import app.category.favor.InterestRouter as InterestLinker

class InterestPresenter(view: CachedFrameLayout, controller: SplashPresenter, component: InterestBuilder.InterestComponent) :
    ComponentView<CachedFrameLayout, SplashPresenter, InterestPresenter, InterestBuilder.InterestComponent>(view, controller, component) {


    private val interestLinker: InterestLinker by lazy {
        InterestLinkerBuilder(component).createRouter(view)
    }


    fun attachLinker() {
        // This guard stops repeated calls from adding the router's view a second time.
        if (children.contains(interestLinker)) return

        view.addView(interestLinker.view)
        addChild(interestLinker)
    }
}
