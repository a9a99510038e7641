package capa.videocover.edit.cover.di

/**
 * What the cover editor's guide listens for: the page's guide button (PageJumpController) sends
 * [GuideClick].
 */
sealed class CoverEditEventSource {
    object GuideClick : CoverEditEventSource()
}
