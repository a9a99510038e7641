/*
 * Tab events: selections, by default counted as user clicks, and plain item events.
 */
package app.capa.tab.holder.item

sealed class TabItem {
    class SelectEvent(val item: TabType, val isUserClick: Boolean = true) : TabItem()
    class ItemEvent(val item: TabType) : TabItem()
}
