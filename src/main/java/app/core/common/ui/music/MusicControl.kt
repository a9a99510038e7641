package app.core.common.ui.music

/**
 * What a note page's slides and its playback ask of the page.
 */
object MusicControl {
    sealed class MusicEvent {
        /** Slide on to the author's profile. */
        object ShowProfile : MusicEvent()

        object Pause : MusicEvent()

        object Resume : MusicEvent()
    }
}
