package app.bgm

/**
 * An entry of the beauty panel's list: a group or one of its items. positionType 0 marks the first
 * entry, 2 the last, anything else one in between.
 */
open class BeautyShowBean {
    var positionType: Int = 1
    var isSelected: Boolean = false
}
