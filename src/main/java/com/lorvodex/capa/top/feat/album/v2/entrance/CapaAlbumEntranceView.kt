package com.lorvodex.capa.top.feat.album.v2.entrance

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The album page's selection bar (capa_album_entrance_layout). */
class CapaAlbumEntranceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
