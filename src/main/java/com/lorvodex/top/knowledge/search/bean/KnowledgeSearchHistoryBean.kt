package com.lorvodex.top.knowledge.search.bean

/** One searched word. */
data class KnowledgeSearchHistoryBean(val word: String = "")

/** The searched words of a category, newest first. */
data class KnowledgeSearchHistories(val historyList: ArrayList<KnowledgeSearchHistoryBean> = ArrayList())
