package floatball

import android.view.ViewGroup
import app.core.controller.ComponentView
import shared.api.floatball.FloatBallParentDependency

/**
 * What the float ball module offers other screens: a float ball for a page, hosted in the given
 * container.
 */
interface FloatballComponent {

    fun createFloatBall(parentComponent: FloatBallParentDependency, parentViewGroup: ViewGroup, source: String): ComponentView<*, *, *, *>
}
