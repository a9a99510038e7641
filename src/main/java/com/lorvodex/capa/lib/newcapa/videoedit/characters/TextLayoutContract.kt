package com.lorvodex.capa.lib.newcapa.videoedit.characters

import app.capa.model.MaterialItem

/** What the text panel's presenter (TextLayoutPresenter) tells its view. */
interface TextLayoutContract {

    interface LoginTypeTextView {
        /** A title style's download state changed. */
        fun refreshTitleList()

        /** The server's title styles arrived. */
        fun onTitleListLoaded(list: List<MaterialItem>)
    }
}
