package index.home.tab

import com.telnono.index.home.IndexHomeTabItem

/**
 * 首页tab
 * @property item IndexHomeTabItem
 * */
sealed class HomeTab(val item: IndexHomeTabItem) {

    /**
     * 一级tab
     * @param item IndexHomeTabItem
     */
    class Primary(item: IndexHomeTabItem) : HomeTab(item)

    /**
     * 二级tab
     * @param item IndexHomeTabItem
     */
    class Secondary(item: IndexHomeTabItem) : HomeTab(item)
}
