package app.modules.tags.library.pages.view

import android.content.Context
import android.widget.FrameLayout

/**
 * A tag as it stands over a picture or a video: the view of one picked page.
 */
abstract class BaseTagView(context: Context) : FrameLayout(context)
