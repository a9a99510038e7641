/*
 * Declares an empty class with no fields or methods, marked with Keep.
 */
package com.lorvodex.capa.lib.bean

@androidx.annotation.Keep
class CoverUserBehaviorBean
