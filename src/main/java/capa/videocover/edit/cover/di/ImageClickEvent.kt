package capa.videocover.edit.cover.di

/**
 * A tap on the cover's image itself (not on a text or sticker over it).
 */
object ImageClickEvent
