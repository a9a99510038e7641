package app.profile.notes.di

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.entities2.UserInfo
import app.user.profile.model.UserProfileRepository
import com.lorvodex.top.profile.R
import io.reactivex.subjects.BehaviorSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * The profile's notes pager: adds its tabs once the user is known.
 */
class ProfileNotesController : Controller<DislikeDataSource, ProfileNotesController, ProfileNotesRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var viewData: ViewData

    @Inject
    lateinit var subject: BehaviorSubject<UserInfo>

    @Inject
    lateinit var repo: UserProfileRepository

    fun getDataHolder(): ViewData = viewData

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        subject.subscribeObservableWithCrashAndProvider(this) {
            // The tabs are added once; a later update of the user only refreshes the lists.
            if (viewData.ids.isEmpty()) {
                linker?.addVideoTab(activity.getString(R.string.profile_notes_tab))
                linker?.addLikedTab(activity.getString(R.string.profile_liked_tab))
                linker?.addCollectedTab(activity.getString(R.string.profile_collected_tab))
                presenter.bindPages(viewData)
            }
        }
    }
}
