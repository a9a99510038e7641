/*
 * Loads beauty groups once and builds the list the beauty picker shows. The list opens with a
 * selected "none" entry, followed by one entry per group whose items are wrapped with the group
 * name. The last group and its last item get position type 2.
 */
package capa.beautify.ui

import com.lorvodex.capa.lib.R
import app.bgm.BeautifyEffectBean
import app.bgm.BeautyFilterItemWrapper
import com.lorvodex.capa.lib.entity.BeautyGroupShowBean
import app.bgm.BeautyShowBean
import app.capa.beauty.BeautyGroupSource
import xy.utils.device.StringUtils

class BeautyGroupRepository {

    companion object {
        /**
         * Loaded on first access and shared by every caller afterwards.
         */
        val mBeautyGroupList by lazy { BeautyGroupSource.loadBeautyGroups() }
        /**
         * Flattens all groups' items in group order, so groups of 3 and 2 items give 5 entries.
         */
        val mBeautifyFilterOnlyItemList by lazy {
            mutableListOf<BeautifyEffectBean>().apply {
                mBeautyGroupList.forEach {
                    addAll(it.items)
                }
            }
        }

        fun createBeautyGroupShowList(): List<BeautyShowBean> {
            val list = mutableListOf<BeautyShowBean>()
            // Leading "none" entry ahead of the real beauty groups
            list.add(
                    0,
                    BeautyGroupShowBean("", StringUtils.getString(R.string.capa_video_transition_none), arrayOf(
                            BeautyFilterItemWrapper(BeautifyEffectBean().apply {
                                id = 0
                                name = StringUtils.getString(R.string.capa_video_transition_none)
                            }, StringUtils.getString(R.string.capa_video_transition_none))
                    ).toMutableList()).apply {
                        positionType = 0
                        isSelected = true
                    }
            )

            mBeautyGroupList.forEach { groupBean ->
                list.add(BeautyGroupShowBean(
                        groupBean.group_icon,
                        groupBean.group_name,
                        groupBean.items.map {
                            BeautyFilterItemWrapper(it, groupBean.group_name)
                        }.toMutableList()
                ))
            }
            // Mark the last group and its last item
            if (list.size > 1) {
                list[list.size - 1].apply {
                    positionType = 2
                    // The cast reaches itemList; every entry here is built as a
                    // BeautyGroupShowBean.
                    val beautyGroup = this as BeautyGroupShowBean
                    beautyGroup.itemList[beautyGroup.itemList.size - 1].positionType = 2
                }
            }

            return list
        }

    }
}
