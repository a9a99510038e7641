package capa.album.content.di

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The album page's media grid with its photo and video tabs (capa_album_content_layout). */
class CapaAlbumContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
