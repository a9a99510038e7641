/*
 * Declares a class with no properties or methods, so instances hold nothing.
 */
package app.caption.model

class StickerEvent
