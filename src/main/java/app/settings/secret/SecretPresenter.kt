/*
 * Wraps the privacy page: it puts the switch list's adapter on a vertical list and exposes
 * back-button taps.
 */
package app.settings.secret

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.R
import com.lorvodex.top.settings.secret.SecretView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The privacy page: a back button and the list of switches.
 */
class SecretPresenter(view: SecretView) : ViewWrapper<SecretView>(view) {

    fun setAdapter(adapter: MultiTypeAdapter) {
        val list = view.findViewById<RecyclerView>(R.id.secretList)
        // A fresh vertical layout manager is installed along with the adapter.
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
    }

    fun backClicks(): Observable<Unit> = view.findViewById<ImageView>(R.id.backBtn).throttleClicks()
}
