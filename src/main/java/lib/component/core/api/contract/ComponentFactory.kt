package lib.component.core.api.contract

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.entities2.ApiResult
import io.reactivex.subjects.BehaviorSubject

/**
 * What a module offers another screen: its page, built under that screen's component into the
 * given container, and the source of its news (null when it has none).
 */
interface ComponentFactory {

    fun getDetectSource(): BehaviorSubject<ApiResult>? = null

    fun createComponentView(component: Component, viewGroup: ViewGroup, activity: HostActivity): ComponentView<*, *, *, *>?
}
