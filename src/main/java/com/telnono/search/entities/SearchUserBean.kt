package com.telnono.search.entities

import app.entities2.User2

/**
 * One page of search results: the users and notes found, or the violation that stops the search.
 */
data class SearchUserBean(
    val users: List<User2> = emptyList(),
    val notes: List<ResultNote> = emptyList(),
    val violation: String? = null
)
