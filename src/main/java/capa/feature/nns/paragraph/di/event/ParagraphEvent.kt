package capa.feature.nns.paragraph.di.event

/**
 * An event of the same-paragraph page's list: its code (1001 item click, 1002 item shown, ...) and the data it carries.
 */
class ParagraphEvent(val code: Int, val data: Any?)
