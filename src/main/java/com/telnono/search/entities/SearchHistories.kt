package com.telnono.search.entities

/** One searched word of the history. */
data class SearchHistoryBean(val word: String = "")

/** The search history, newest first; stored as JSON. */
data class SearchHistories(val historyList: ArrayList<SearchHistoryBean> = ArrayList())
