package app.message.di

import android.widget.LinearLayout
import app.core.controller.ViewWrapper

/**
 * The message page's presenter: it holds the page's view, in which MessageRouter puts the
 * children's views.
 */
class CropModeSwitchMap(view: LinearLayout) : ViewWrapper<LinearLayout>(view)
