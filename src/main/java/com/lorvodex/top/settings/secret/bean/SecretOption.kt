package com.lorvodex.top.settings.secret.bean

/**
 * One choice of a privacy switch; [opened] marks the choice in force.
 */
class SecretOption(
    val id: String = "",
    val name: String = "",
    var opened: Boolean = false
)
