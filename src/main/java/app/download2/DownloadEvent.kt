/*
 * Events a download stream emits: start, cancel, progress carrying an Int, and completion carrying
 * the finished File.
 */
package app.download2

import java.io.File

sealed class DownloadEvent

class DownloadStart : DownloadEvent()

class DownloadCancel : DownloadEvent()

class DownloadProgress(val progress: Int) : DownloadEvent()

class DownloadComplete(val file: File) : DownloadEvent()
