package app.capa.videoedit.caption.di

import app.core.controller.ViewWrapper
import com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionView

/** The caption panel's presenter: the panel view its controller shows the captions on. */
class CaptionInteractor(view: CaptionView) : ViewWrapper<CaptionView>(view)
