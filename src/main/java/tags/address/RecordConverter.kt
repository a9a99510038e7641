package tags.address

import app.sticker.PageItem

/**
 * The tag page a user picked, as the tag library posts it on the event bus for the editor that
 * opened it ([convert] makes it from the picked page; a record tag also carries its count, unit and
 * emoji). [TextStickerEvent.fromEvent] turns it into a text sticker's tag.
 */
class RecordConverter {
    var id: String = ""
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

    companion object {
        @JvmStatic
        fun convert(item: PageItem): RecordConverter = RecordConverter().apply {
            id = item.pageId ?: ""
            type = item.type ?: ""
            name = item.name
            subtitle = item.subtitle
            link = item.link
            image = item.image
            exchange = item.exchange
            number = item.number
        }
    }
}
