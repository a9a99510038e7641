/*
 * DiffUtil callbacks that FilterManager's buildItemDiff and buildTypeDiff use to compare old and
 * new filter rows and category tabs, so the lists update only the entries that changed. Sizes come
 * straight from the lists, identity from ids, and content from equals.
 */
package app.capa.filter.adapter

import androidx.recyclerview.widget.DiffUtil
import app.bgm.FilterStatusEntity
import app.bgm.FilterTypeModel

/** A filter row is the same item when its category and id agree. */
class ItemDiffCallback(
    private val oldList: List<FilterStatusEntity>,
    private val newList: List<FilterStatusEntity>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    /**
     * Both fields must match, so the same filter id under another category counts as a separate
     * row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].categoryId == newList[newItemPosition].categoryId &&
            oldList[oldItemPosition].filterID == newList[newItemPosition].filterID
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}

/** A category tab is the same item when its category agrees. */
class TypeDiffCallback(
    private val oldList: List<FilterTypeModel>,
    private val newList: List<FilterTypeModel>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].categoryId == newList[newItemPosition].categoryId
    /**
     * DiffUtil asks this only for pairs already judged the same item, and equals decides whether
     * the tab is redrawn.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
