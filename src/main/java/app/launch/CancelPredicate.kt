package app.launch

import com.app.main.common.event.PushAction
import com.app.main.common.event.PushEvent
import io.reactivex.functions.Predicate

// Lets through cancel events that have not been consumed yet
object CancelPredicate : Predicate<PushEvent> {
    /**
     * True only for a CANCEL action that is not yet consumed.
     */
    override fun test(it: PushEvent): Boolean {
        return !it.isConsumed && it.action() == PushAction.CANCEL
    }
}
