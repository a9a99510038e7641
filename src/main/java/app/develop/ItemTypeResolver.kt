/*
 * Maps each SwitchItemData to a binder index: 1 for INPUT, 0 for every other type, ignoring
 * position.
 */
package app.develop

import app.develop.data.ItemType
import app.develop.data.SwitchItemData

object ItemTypeResolver: (Int, SwitchItemData) -> Int {
    override fun invoke(position: Int, itemData: SwitchItemData): Int {
        return when (itemData.type) {
            ItemType.INPUT -> 1
            else -> 0
        }
    }
}
