/*
 * Drives one level of the place list. The same activity is started again for each deeper level,
 * with the country and province chosen so far passed as extras. The repository's country and
 * province serve as the levels above this one. A tap from any row arrives on the shared
 * clickSubject: the tapped row is marked selected, and then either the next level opens with
 * REQUEST_NEXT_LEVEL or the choice is returned. A level that gets RESULT_OK from the level below
 * passes the same data up and finishes, so the chosen string reaches the location screen through
 * every open level.
 */
package app.profile.editlocation.locationdetail.di

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.profile.edit.entities.LocationItem
import app.profile.edit.location.entities.City
import app.profile.edit.location.entities.Country
import app.profile.edit.location.entities.Province
import app.profile.editlocation.locationrepo.LocationRepository
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.profile.edit.editlocation.locationdetail.EditLocationDetailActivity
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * One level of the place list. A place with places under it opens the next level; a place
 * without, or the device's location, is the choice: it goes back as "country province city",
 * through every level, to the location screen.
 */
class EditLocationDetailController :
    Controller<LocationInteractor, EditLocationDetailController, EditLocationDetailRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var repository: LocationRepository

    @Inject
    lateinit var clickSubject: PublishSubject<Any>

    @Inject
    lateinit var locationCallbackSubject: PublishSubject<Unit>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.setAdapter(adapter)
        // The title is the province when one is set, otherwise the country; when both are empty,
        // setTitle keeps the existing title.
        presenter.setTitle(repository.province.ifEmpty { repository.country })
        presenter.backClicks().subscribeObservableWithCrashAndProvider(this) { activity.finish() }
        repository.loadLocations().subscribeObservableWithCrashAndProvider(this) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        // Each signal redraws only the first row, the device-location row, with the payload
        // location.
        locationCallbackSubject.subscribeObservableWithCrashAndProvider(this) {
            adapter.notifyItemChanged(0, "location")
        }
        clickSubject.subscribeObservableWithCrashAndProvider(this) { onPlaceClicked(it) }
        activity.observeActivityResult()
            .filter { it.requestCode == REQUEST_NEXT_LEVEL && it.resultCode == Activity.RESULT_OK }
            .subscribeObservableWithCrashAndProvider(this) {
                // Passes the lower level's data up unchanged, so the innermost choice becomes this
                // level's result.
                activity.setResult(Activity.RESULT_OK, it.data)
                activity.finish()
            }
    }

    private fun onPlaceClicked(item: Any) {
        // Read before the when so that each branch builds its string from the levels above.
        val country = repository.country
        val province = repository.province
        // A device-location row marked as error is ignored; otherwise its mCountry text is
        // returned as it is.
        when (item) {
            is LocationItem -> if (!item.mIsError) choose(item.mCountry)
            is Country -> {
                select(item, "update_select_country_item")
                // Example: a country Spain with no provinces returns Spain; a country with
                // provinces opens the next level with country Spain and an empty province.
                if (item.administrative_area.isNullOrEmpty()) choose(item.name) else openNext(item.name, "")
            }
            is Province -> {
                select(item, "update_select_province_item")
                // Example: on a level whose country is Spain, a province Madrid with no cities
                // returns Spain Madrid.
                if (item.sub_administrative_area.isNullOrEmpty()) choose("$country ${item.name}") else openNext(country, item.name)
            }
            is City -> {
                select(item, "update_select_city_item")
                // Example: country A, province B and city C give the space-separated string A B C.
                choose("$country $province ${item.name}")
            }
        }
    }

    /** Marks the tapped row and unmarks the others. */
    private fun select(item: Any, payload: String) {
        adapter.items.forEachIndexed { index, row ->
            val selected = row === item
            val changed = when (row) {
                is Country -> (row.isSelect != selected).also { row.isSelect = selected }
                is Province -> (row.isSelect != selected).also { row.isSelect = selected }
                is City -> (row.isSelect != selected).also { row.isSelect = selected }
                else -> false
            }
            // Only rows whose flag flipped are redrawn, with a payload that names the kind of row.
            if (changed) adapter.notifyItemChanged(index, payload)
        }
    }

    private fun openNext(country: String, province: String) {
        // The saved location extra is passed down, so every level receives the same saved
        // location.
        val intent = Intent(activity, EditLocationDetailActivity::class.java)
            .putExtra("country", country)
            .putExtra("province", province)
            .putExtra(LocationRepository.KEY_LOCATION, activity.intent.getStringExtra(LocationRepository.KEY_LOCATION))
        activity.startActivityForResult(intent, REQUEST_NEXT_LEVEL)
    }

    private fun choose(location: String) {
        // Finishing here starts the chain of results back through the levels above.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(LocationRepository.KEY_LOCATION, location))
        activity.finish()
    }

    companion object {
        const val REQUEST_NEXT_LEVEL = 1002
    }
}
