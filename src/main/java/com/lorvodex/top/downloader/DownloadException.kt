package com.lorvodex.top.downloader

/**
 * A download that failed, with the downloader's message.
 */
class DownloadException(message: String) : Exception(message)
