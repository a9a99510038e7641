/*
 * Holds the header of a knowledge page (titles, images, follow state, page type, tabs, hot words
 * and a detail link), read from JSON by Gson under its SerializedName keys and passed between
 * Android components as a Parcelable.
 */
package com.lorvodex.top.knowledge.bean

import android.os.Parcelable
import androidx.annotation.NonNull
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, and every one has a default,
 * so id is -1 when unset. Only follow is a var, so the follow state can change on a shared
 * instance, and the two lists can also be changed in place.
 */
@Parcelize
data class KnowledgePageHeaderBean(
        val id: Int = -1,
        @NonNull val title: String = "",//标题
        @SerializedName("sub_title")
        @NonNull val subTitle: String = "",//副标题
        @NonNull val desc: String = "",//描述
        @NonNull val image: String = "",//图片
        var follow: Boolean = false,//关注状态
        @SerializedName("page_type")
        @NonNull val pageType: String = "",//页面类型
        @SerializedName("tab_list")
        @NonNull
        val tabList: MutableList<KnowledgeTabItem> = mutableListOf(),//tab列表
        @NonNull
        val hotwords: MutableList<String> = mutableListOf(), //热词列表
        @NonNull
        val link: String = "",//话题详情
        @SerializedName("image_s")
        @NonNull
        val imageSmall: String = ""//小图
) : Parcelable
