package shared.api.floatball

import app.base.HostActivity
import io.reactivex.subjects.PublishSubject

/**
 * What a float ball needs from the page that holds it: the activity, and the subject on which it
 * asks the page to close it.
 */
interface FloatBallParentDependency {
    fun activity(): HostActivity
    fun closeFloatBallSubject(): PublishSubject<Unit>
}
