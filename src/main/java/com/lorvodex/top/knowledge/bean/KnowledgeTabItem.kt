package com.lorvodex.top.knowledge.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A tab of a knowledge page: the id its list is loaded by, its name and its place among the tabs.
 */
@Parcelize
data class KnowledgeTabItem(val id: String = "", val name: String = "", val position: Int = 0) : Parcelable
