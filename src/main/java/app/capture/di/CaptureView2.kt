package app.capture.di

import app.core.controller.ViewWrapper
import com.lorvodex.capa.top.feat.capture.CaptureView

/**
 * The capture page's presenter over the view built for it; the page shows only the fragment the
 * controller puts in its container.
 */
class CaptureView2(view: CaptureView) : ViewWrapper<CaptureView>(view)
