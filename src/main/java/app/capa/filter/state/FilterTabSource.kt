package app.capa.filter.state

/**
 * Something a panel shows as one of its tabs (a filter group, a music category): its title. A
 * source gives it under either name (FilterTab its tag name, BgmCategory its name).
 */
interface FilterTabSource {
    fun getTagName(): String = getName()
    fun getName(): String = getTagName()
}
