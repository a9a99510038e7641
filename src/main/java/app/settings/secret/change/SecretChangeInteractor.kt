/*
 * Wraps the option picker's view: it shows a switch's title above a vertical list of its options
 * and exposes taps on the cancel text.
 */
package app.settings.secret.change

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.R
import com.lorvodex.top.settings.secret.bean.SecretItem
import com.lorvodex.top.settings.secret.dialog.SecretChangeView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The option picker's view: the switch's title, its options and a cancel button.
 */
class SecretChangeInteractor(view: SecretChangeView) : ViewWrapper<SecretChangeView>(view) {

    /**
     * Only the title comes from the item; the options are whatever the given adapter holds.
     */
    fun bindData(item: SecretItem, adapter: MultiTypeAdapter) {
        view.findViewById<TextView>(R.id.secretChangeTitle).text = item.title
        val list = view.findViewById<RecyclerView>(R.id.secretOptionList)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
    }

    /**
     * Taps on the secretChangeCancel text, passed through throttleClicks.
     */
    fun dismissClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.secretChangeCancel).throttleClicks()
}
