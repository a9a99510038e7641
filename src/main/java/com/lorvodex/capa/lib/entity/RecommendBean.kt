package com.lorvodex.capa.lib.entity

import app.entities2.TopicBean

/** The topic page's first answer: its tabs, and the topics recommended for the note. */
class RecommendBean(
    val categories: ArrayList<TopicCategoryBean> = arrayListOf(),
    val topics: ArrayList<TopicBean> = arrayListOf()
)
