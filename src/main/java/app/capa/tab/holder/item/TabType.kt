/*
 * The two tabs that the bar selects between and reports clicks for.
 */
package app.capa.tab.holder.item

enum class TabType {
    TEMPLATE, ALBUM
}
