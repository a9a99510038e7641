/*
 * Defines the codes for when an update check shows its tip, the flavor name strings, and the http
 * prefix that toAbsoluteUrl tests URLs against.
 */
package app.storage

// 检查升级的时候展现升级提示的规则
/**
 * 仅首次展示
 */
const val CHECK_UPDATE_SHOW_TIP_FIRST_TIME         = 0
/**
 * 每次都展示
 */
const val CHECK_UPDATE_SHOW_TIP_EVERY_TIME         = 1
/**
 * 每隔7次提示一次
 */
const val CHECK_UPDATE_SHOW_TIP_SEVEN_TIME         = 2

/**
 * Lite 渠道
 */
const val FLAVORNAME_LITE                          = "Lite"
const val FLAVORNAME_GOOGLEPLAY                    = "GooglePlay"
const val FLAVORNAME_DEV                           = "Dev"
const val HTTP = "http"
