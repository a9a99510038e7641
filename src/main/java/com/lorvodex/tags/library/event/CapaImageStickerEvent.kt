package com.lorvodex.tags.library.event

/**
 * The sticker a tag of an image turns into (GET tag/{type}).
 */
class CapaImageStickerEvent
