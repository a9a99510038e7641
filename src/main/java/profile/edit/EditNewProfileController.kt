package profile.edit

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.profile.edit.repo.EditProfileListLoader
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * The edit-profile page: loads the own profile's fields into the list, reloads them whenever a
 * row reports a saved change on [refreshObserver], and closes when the user is done.
 */
class EditNewProfileController : Controller<EditNewProfilePresenter, EditNewProfileController, EditNewProfileRouter>() {

    @Inject
    lateinit var editNewProfileRepository: EditProfileListLoader

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var adapter: MultiTypeAdapter

    /** true: a row saved a change and the list must be loaded again. */
    @Inject
    lateinit var refreshObserver: BehaviorSubject<Boolean>

    /** A row started work that takes a while (an avatar upload). */
    @Inject
    lateinit var startLoadingObserver: PublishSubject<Any>

    /** The loader, whose own fields the router's component fills. */
    fun getDependency(): EditProfileListLoader = editNewProfileRepository

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.bindAdapter(adapter)
        startLoadingObserver.subscribeObservableWithCrashAndProvider(this) {
            presenter.showLoading()
        }
        refreshObserver.filter { it }.subscribeObservableWithCrashAndProvider(this) {
            loadProfile()
        }
        presenter.getCompleteSignal().subscribeObservableWithCrashAndProvider(this) {
            activity.finish()
        }
        refreshObserver.onNext(true)
    }

    private fun loadProfile() {
        presenter.showLoading()
        editNewProfileRepository.loadEditProfile(true).subscribeObservableWithCrashAndProvider(this) { (list, diff) ->
            presenter.hideLoading()
            adapter.items = list
            diff.dispatchUpdatesTo(adapter)
        }
    }
}
