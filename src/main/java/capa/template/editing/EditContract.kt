/*
 * Defines the contract between an editing view, which shows album items, can report whether it
 * holds any and can end editing, and a presenter notified of item changes.
 */
package capa.template.editing

import app.core.capa.lib.album.selection.model.AlbumItem
import app.core.capa.lib.presenter.Presenter
import capa.presenter.PresenterBinder
import java.util.ArrayList

interface EditContract {


    interface EditView : PresenterBinder<ItemListener> {

        fun setItemList(list: ArrayList<AlbumItem>)

        fun finishEdit()

        fun hasItems(): Boolean
    }

    interface ItemListener : Presenter {

        fun onItemChanged(item: AlbumItem?)
    }

}
