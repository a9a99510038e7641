package com.lorvodex.xysocial.core

/** The social platforms a log-in handler of xysocial speaks for. */
enum class Platform {
    WEIBO
}
