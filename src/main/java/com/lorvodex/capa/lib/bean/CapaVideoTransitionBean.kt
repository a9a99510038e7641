package com.lorvodex.capa.lib.bean

/**
 * The transition after a posted video's clip: the clip's index and the transition's name.
 */
data class CapaVideoTransitionBean(val index: Int, val name: String)
