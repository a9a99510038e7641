package com.lorvodex.capa.editor.feature.cover.event

/**
 * Clears the texts (and template stickers) laid on the cover, before a template lays its own.
 */
class TextClearEvent
