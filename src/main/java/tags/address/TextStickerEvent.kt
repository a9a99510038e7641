/*
 * Holds a text sticker's fields copied from a RecordConverter and turns them into a HashTag
 * record. fromEvent fills every field, including the record count, unit and emoji. toRecord copies
 * only a subset, leaving out exchange, number and textDeleteBackChar. normalizePageType rewrites
 * type in place and returns the same instance, so it can sit in a chain before toRecord.
 */
package tags.address

import app.entities2.HashTagGroup.HashTag

class TextStickerEvent {

    companion object TextStickerFactory {
        /**
         * textDeleteBackChar comes from the caller, not from the event; every other field is
         * copied across one to one.
         */
        fun fromEvent(event: RecordConverter, textDeleteBackChar: Char): TextStickerEvent {
            val textStickerEvent = TextStickerEvent()
            textStickerEvent.textDeleteBackChar = textDeleteBackChar
            textStickerEvent.id = event.id
            textStickerEvent.type = event.type
            textStickerEvent.name = event.name
            textStickerEvent.subtitle = event.subtitle
            textStickerEvent.image = event.image
            textStickerEvent.link = event.link
            textStickerEvent.exchange = event.exchange
            textStickerEvent.number = event.number

            textStickerEvent.recordCount = event.recordCount
            textStickerEvent.recordUnit = event.recordUnit
            textStickerEvent.recordEmoji = event.recordEmoji

            return textStickerEvent
        }
    }

    var id : String = ""

    var type: String = ""

    var name: String? = ""

    var subtitle: String? = ""

    var link: String? = ""

    var image: String? = ""

    var exchange: String? = ""

    var number: Int = 0

    var recordCount: Int = 0

    var recordUnit: String? = null

    var recordEmoji: String? = null

    /**
     * Stays a space unless set through fromEvent; of the shown code, only toString reads it.
     */
    var textDeleteBackChar : Char = ' '

    /**
     * Builds a new HashTag on each call; changes made to this object afterwards do not reach an
     * earlier result.
     */
    fun toRecord(): HashTag {
        val hashtag = HashTag()

        hashtag.id = id
        hashtag.type = type
        hashtag.name = name
        hashtag.image = image
        hashtag.link = this.link
        hashtag.subtitle = subtitle

        hashtag.recordUnit = this.recordUnit
        hashtag.recordCount = this.recordCount
        hashtag.recordEmoji = this.recordEmoji
        return hashtag
    }

    // Maps page-type values to their short form
    fun normalizePageType(): TextStickerEvent {
        // For example, "topic_page" becomes "topic". Any other type, including an already short
        // one, is left as is, so a second call changes nothing.
        when (type) {
            "location_page" -> type = "location"
            "topic_page" -> type = "topic"
            "brand_page"->type="brand"
        }
        // Returning this allows fromEvent(event, c).normalizePageType().toRecord().
        return this
    }

    override fun toString(): String {
        // The record count, unit and emoji are not printed.
        return "CapaTextStickerEvent(id='$id', type='$type', name=$name, subtitle=$subtitle, link=$link, image=$image, exchange=$exchange, number=$number, textDeleteBackChar='$textDeleteBackChar')"
    }
}
