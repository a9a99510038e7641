/*
 * Supplies fixed lists of TabItem entries for several video edit modes, each entry built from an
 * id, a string and a drawable value. Every public property is delegated to Kotlin lazy, with a
 * private singleton object as its initializer. A list is therefore built the first time its
 * property is read, and the same list comes back on every later read from the same EditTabs
 * instance. Separate EditTabs instances each build their own lists, and no call order is required.
 */
package videoedit.tabs

import com.lorvodex.capa.lib.R

class EditTabs {

    /**
     * Desc: 普通编辑模式
     */
    val normalTabList: MutableList<TabItem> by lazy(NormalTabs)

    /**
     * The object is itself a function type, so lazy can take it directly. Under lazy's default
     * synchronized mode, invoke runs once per EditTabs instance, so concurrent first reads still
     * build only one list.
     */
    private object NormalTabs : () -> MutableList<TabItem> {
        override fun invoke(): MutableList<TabItem> {
            // Holds six entries. Because this is a mutableListOf and lazy caches it, any entries a
            // caller adds, removes or reorders stay visible to every later read of normalTabList
            // on this instance.
            return mutableListOf(TabItem(R.id.capa_video_edit_bottom_tab_music, R.string.capa_video_edit_tab_music, R.drawable.capa_video_edit_main_tab_music),
                TabItem(R.id.capa_video_edit_bottom_tab_filter, R.string.capa_video_edit_tab_filter, R.drawable.capa_video_edit_main_tab_filter),
                TabItem(R.id.capa_video_edit_bottom_tab_text, R.string.capa_video_edit_slice_text, R.drawable.capa_video_edit_main_tab_text),
                TabItem(R.id.capa_video_edit_bottom_tab_sticker, R.string.capa_video_edit_slice_sticker, R.drawable.capa_video_edit_main_tab_sticker),
                TabItem(R.id.capa_video_edit_bottom_tab_tag, R.string.capa_edit_note_label, R.drawable.capa_video_edit_tag),
                TabItem(R.id.capa_video_edit_bottom_tab_caption, R.string.capa_edit_caption, R.drawable.capa_caption_icon))
        }
    }

    /**
     * A read-only list of two entries. They reuse the text and sticker drawables from
     * normalTabList but have their own ids.
     */
    val subEditTabList:List<TabItem> by lazy(SubEditTabs)

    private object SubEditTabs : () -> List<TabItem>{
        override fun invoke(): List<TabItem> {
            return listOf(TabItem(R.id.capa_video_edit_bottom_tab_add_text, R.string.capa_video_edit_add_text, R.drawable.capa_video_edit_main_tab_text),
                TabItem(R.id.capa_video_edit_bottom_tab_add_sticker, R.string.capa_video_edit_add_sticker, R.drawable.capa_video_edit_main_tab_sticker))
        }
    }

    /**
     * Holds five entries. Its split, del and speed entries are identical to those in
     * newSliceEditTabList, so code that matches on an id gets the same id from either list.
     */
    val sliceEditTabList:List<TabItem> by lazy(SliceEditTabs)

    private object SliceEditTabs :  () -> List<TabItem>{
        override fun invoke(): List<TabItem> {
            return listOf(TabItem(R.id.capa_video_edit_bottom_tab_paint, R.string.capa_video_paint, R.drawable.capa_video_edit_main_tab_paint_selector),
                TabItem(R.id.capa_video_edit_bottom_tab_split, R.string.capa_video_edit_slice_split, R.drawable.capa_video_edit_main_tab_split_selector),
                TabItem(R.id.capa_video_edit_bottom_tab_del, R.string.capa_video_edit_slice_del, R.drawable.capa_video_edit_main_tab_del_selector),
                TabItem(R.id.capa_video_edit_bottom_tab_speed, R.string.capa_video_edit_slice_speed, R.drawable.capa_video_edit_main_tab_speed_selector),
                TabItem(R.id.capa_video_edit_bottom_tab_mute, R.string.capa_video_edit_slice_mute, R.drawable.capa_video_edit_main_tab_mute_selector)
            )
        }
    }

    /**
     * Desc: 新版本编辑
     */
    val newSliceEditTabList:List<TabItem> by lazy(NewSliceEditTabs)

    /**
     * Gives the three entries that sliceEditTabList has once its paint and mute entries are
     * dropped, keeping the remaining entries in the same order.
     */
    private object NewSliceEditTabs :  () -> List<TabItem>{
        override fun invoke(): List<TabItem> {
            return listOf(
                TabItem(R.id.capa_video_edit_bottom_tab_split, R.string.capa_video_edit_slice_split, R.drawable.capa_video_edit_main_tab_split_selector),
                TabItem(R.id.capa_video_edit_bottom_tab_del, R.string.capa_video_edit_slice_del, R.drawable.capa_video_edit_main_tab_del_selector),
                TabItem(R.id.capa_video_edit_bottom_tab_speed, R.string.capa_video_edit_slice_speed, R.drawable.capa_video_edit_main_tab_speed_selector)
            )
        }
    }

    /**
     * Holds four entries. Split and delete use sub-prefixed ids here, so they can be told apart
     * from the slice lists' split and delete entries even though they share the same strings and
     * drawables.
     */
    val subSliceTabList:List<TabItem> by lazy(SubSliceTabs)


    private object SubSliceTabs : () -> List<TabItem> {
        override fun invoke(): List<TabItem> {
            return listOf(TabItem(R.id.capa_video_edit_bottom_tab_edit, R.string.capa_adjust, R.drawable.capa_video_edit_main_tab_edit_selector),
                TabItem(R.id.capa_video_edit_bottom_tab_sub_split, R.string.capa_video_edit_slice_split, R.drawable.capa_video_edit_main_tab_split_selector),
                TabItem(R.id.capa_video_edit_bottom_tab_sub_del, R.string.capa_video_edit_slice_del, R.drawable.capa_video_edit_main_tab_del_selector),
                TabItem(R.id.capa_video_edit_bottom_tab_sub_copy, R.string.capa_video_edit_slice_copy, R.drawable.capa_video_edit_main_tab_copy_selector))
        }
    }

    /**
     * ------------------------------------------------------------------------------------------------
     * Desc: "好物推荐"模式 -----start
     */
    val recommendGoodsModeTabList: List<TabItem> by lazy(RecommendGoodsModeTabs)

    /**
     * Holds two entries. The music id matches normalTabList but is paired with a different string,
     * and the paint id here carries a different string and drawable than in sliceEditTabList. An
     * id alone therefore does not fix which string or drawable an entry carries.
     */
    private object RecommendGoodsModeTabs : () -> List<TabItem> {
        override fun invoke(): List<TabItem> {
            return listOf(TabItem(R.id.capa_video_edit_bottom_tab_music, R.string.capa_music, R.drawable.capa_video_edit_main_tab_music),
                TabItem(R.id.capa_video_edit_bottom_tab_paint, R.string.capa_how_to_style, R.drawable.capa_video_edit_main_tab_how_to_paint))
        }
    }
    /**
     * Desc: "好物推荐"模式 -----end
     * ------------------------------------------------------------------------------------------------
     */

    /**
     * ------------------------------------------------------------------------------------------------
     * Desc: "怎么拍摄更好看" -----start
     */
    val howToModeTabList: List<TabItem> by lazy(HowToModeTabs)
    /**
     * Holds three entries: the same two as recommendGoodsModeTabList, followed by the delete entry
     * used in the slice lists.
     */
    private object HowToModeTabs : () -> List<TabItem> {
        override fun invoke(): List<TabItem> {
            return listOf(TabItem(R.id.capa_video_edit_bottom_tab_music, R.string.capa_music, R.drawable.capa_video_edit_main_tab_music),
                TabItem(R.id.capa_video_edit_bottom_tab_paint, R.string.capa_how_to_style, R.drawable.capa_video_edit_main_tab_how_to_paint),
                TabItem(R.id.capa_video_edit_bottom_tab_del, R.string.capa_video_edit_slice_del, R.drawable.capa_video_edit_main_tab_del_selector))
        }
    }
    /**
     * Desc: "怎么拍摄更好看" -----end
     * ------------------------------------------------------------------------------------------------
     */
}
