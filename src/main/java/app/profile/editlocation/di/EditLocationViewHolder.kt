/*
 * Wraps the edit-location view, exposing its switch, location row and back icon as Rx streams,
 * plus setters for the location text and the tips visibility; each call looks the widget up again
 * by id.
 */
package app.profile.editlocation.di

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.core.controller.ViewWrapper
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.edit.editlocation.EditLocationView
import io.reactivex.Observable
import xy.utils.ext.ViewUtils
import xy.utils.ext.throttleClicks

class EditLocationViewHolder(view: EditLocationView) : ViewWrapper<EditLocationView>(view) {

    fun getShowLocationSwitch(): SwitchCompat {
        // Returned so callers can set its state directly; setting isChecked here also emits to
        // subscribers of getShowLocationSwitchChanged.
        return view.findViewById<SwitchCompat>(R.id.showLocationSwitch)
    }

    fun getShowLocationSwitchChanged(): Observable<Boolean> {
        // checkedChanges emits the current state on subscribe and then each toggle; hide() stops
        // callers from casting the result back to the binding's own type.
        return view.findViewById<SwitchCompat>(R.id.showLocationSwitch).checkedChanges().hide()
    }

    fun getSelectLocationClicks(): Observable<Unit> {
        return view.findViewById<RelativeLayout>(R.id.selectLocationLayout).throttleClicks()
    }

    fun setLocationName(locationName: String) {
        view.findViewById<TextView>(R.id.editLocationName).text = locationName
    }

    fun setTipsVisible(isShow: Boolean) {
        if (isShow) {
            ViewUtils.show(view.findViewById<TextView>(R.id.editLocationTips))
        } else {
            ViewUtils.hide(view.findViewById<TextView>(R.id.editLocationTips))
        }
    }

    fun getEditLocationLeftIconClicks(): Observable<Unit> {
        return view.findViewById<ImageView>(R.id.editLocationLeftIcon).throttleClicks()
    }
}
