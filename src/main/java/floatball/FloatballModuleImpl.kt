/*
 * Each createFloatBall call builds a new FloatBallUi from the caller's dependency and returns the
 * float ball it builds in the given container, tagged with the source.
 */
package floatball

import android.view.ViewGroup
import app.core.controller.ComponentView
import app.floatball.di.FloatBallUi
import moduleloader.capa.BaseModule
import moduleloader.capa.ModuleHandle
import shared.api.floatball.FloatBallParentDependency

class FloatballModuleImpl(moduleEntry: ModuleHandle<FloatballComponent>) : BaseModule(moduleEntry), FloatballComponent {

    override fun createFloatBall(parentComponent: FloatBallParentDependency, parentViewGroup: ViewGroup, source: String): ComponentView<*, *, *, *> =
        FloatBallUi(parentComponent).buildFloatBall(parentViewGroup, source)
}
