/*
 * Supplies the recycler list with item views for switch data by handing each creation to a new
 * UserInputRouter built from the same dependency.
 */
package app.download.view

import android.view.ViewGroup
import app.develop.data.SwitchItemData
import app.download.view.UserInputRouter.UserInputDependency
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import io.reactivex.Observable

class UserInputBuilder(dependency: UserInputDependency) :
    ItemBinder<UserInputDependency, SwitchItemData, DownloadComponentView>(dependency) {
    /**
     * Called for each item view to create; both streams pass unchanged to the router.
     */
    override fun createLinker(
        parent: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, SwitchItemData, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): DownloadComponentView =
        UserInputRouter(dependency).createPresenter(parent, updateObservable, lifecycleObservable)
}
