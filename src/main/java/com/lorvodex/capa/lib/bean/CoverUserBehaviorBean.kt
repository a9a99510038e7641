package com.lorvodex.capa.lib.bean

/**
 * Empty marker type; the annotation is its only content.
 */
@h.b.c0_2
class CoverUserBehaviorBean
