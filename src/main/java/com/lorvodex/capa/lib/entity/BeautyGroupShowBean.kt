package com.lorvodex.capa.lib.entity

import app.bgm.BeautyFilterItemWrapper
import app.bgm.BeautyShowBean

/**
 * A beauty group as the panel lists it: its icon, its name and its items.
 */
class BeautyGroupShowBean(
    val icon: String,
    val name: String,
    val itemList: MutableList<BeautyFilterItemWrapper>
) : BeautyShowBean()
