package com.lorvodex.top.signoff.entities

/**
 * One check an account must pass before it can be signed off.
 */
class AccountStatus(
    val title: String = "",
    val description: String = "",
    val pass: Boolean = false
)
