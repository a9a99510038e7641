/*
 * Wraps one autocomplete row view: it exposes the row's throttled clicks as a stream and fills the
 * avatar, nickname and description views from an item's user.
 */
package search.autocomplete

import android.view.View
import android.widget.TextView
import app.core.controller.ViewWrapper
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.search.R
import fresco.extensions.loadUserImage
import io.reactivex.Observable
import app.search.model.AutoCompleteItem
import xy.utils.ext.throttleClicks

class AutoCompleteItemView(view: View) : ViewWrapper<View>(view) {

    fun itemClicks(): Observable<Unit> {
        return view.throttleClicks()
    }

    fun bindItem(autoCompleteItem: AutoCompleteItem) {
        // The views are looked up again on every bind, so no view references are kept between
        // binds.
        val ivAvatar: SimpleDraweeView =
            view.findViewById(R.id.mUserAutoCompleteIvAvatar)
        ivAvatar.loadUserImage(autoCompleteItem.user.image)
        val tvName: TextView =
            view.findViewById(R.id.mUserAutoCompleteTvUsername)
        tvName.text = autoCompleteItem.user.nickname

        val tvDesc: TextView =
            view.findViewById(R.id.mUserAutoCompleteTvDesc)
        tvDesc.text = autoCompleteItem.user.desc
    }
}
