package app.video.userinfo.di

import app.entities2.NoteItem

/** What a tap on a video card's author row asks for. */
enum class ExecutorProvider {
    FOLLOW_CLICK, USER_CLICK
}

/** A tap on a video card's author row: what for, on which note, at which place of the feed. */
data class VideoUserEventsData(val clickData: ExecutorProvider, val item: NoteItem, val position: Int)
