/*
 * Collects CSV lines in memory and appends them to a per-report file under the app's external
 * files directory. Subclasses supply the header, the report name and the sample format, and the
 * header is written once, ahead of the first line. The buffer is written out whenever it reaches
 * 1024 characters, or when flush is called directly.
 */
package app.calnerio.report

import app.log2.AppLog
import xy.utils.device.FileUtils2
import com.lorvodex.utils.XYUtilsCenter
import java.io.File
import java.io.FileWriter
import org.apache.commons.io.IOUtils

abstract class CsvRecorder {
  companion object {
    private const val BUFFER_SIZE = 1024
    const val SAMPLE_INTERVAL_MS = 3000L
  }

  private var buffer = StringBuffer()
  private var hasTitle: Boolean = false
  abstract fun sampleLine(): String
  abstract fun reportName(): String
  abstract fun header(): String

  /**
   * Resolved on the first flush, so any older file with this report name is deleted once per
   * instance and every later flush appends to the new file.
   */
  private val csvReport: File by lazy { createOutputFile() }

  private fun createOutputFile(): File {
    val dir = File(XYUtilsCenter.getAppContext().getExternalFilesDir(null), "capa/calnerio/")
    if (!dir.isDirectory) {
      dir.mkdirs()
    }
    val file = File(dir, "${reportName()}.csv")
    if (file.exists()) {
      FileUtils2.delete(file)
    }
    return file
  }

  fun flush() {
    val writer = FileWriter(csvReport, true)
    IOUtils.write(buffer.toString(), writer)
    writer.close()
    AppLog.debugApp("CsvRecorder", buffer.toString())
  }

  fun appendLine(line: String) {
    if (!hasTitle) {
      buffer.append("${header()}\n")
      hasTitle = true
    }
    buffer.append("$line\n")
    // The limit counts characters: with 100-character lines, the eleventh append pushes the buffer
    // past 1024, which writes it out and starts a fresh buffer.
    if (buffer.length >= BUFFER_SIZE) {
      flush()
      buffer = StringBuffer(BUFFER_SIZE)
    }
  }
}
