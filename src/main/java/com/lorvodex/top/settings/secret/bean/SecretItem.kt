package com.lorvodex.top.settings.secret.bean

/**
 * One privacy switch from the server's switch list: its options, exactly one of them opened.
 */
class SecretItem(
    val id: String = "",
    val title: String = "",
    val options: List<SecretOption> = emptyList()
)
