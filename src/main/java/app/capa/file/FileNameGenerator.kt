/*
 * Builds timestamped file names and holds shared prefix and extension strings for callers to pass
 * in.
 */
package app.capa.file

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object FileNameGenerator {

    val prefix = "APP_"
    val cachePrefix = "APP_CACHE_"
    val pngExtension = ".png"
    val jpgExtension = ".jpg"
    val mp4Extension = ".mp4"

    fun buildFileName(
    prefix: String,
    fileExtension: String,
    timeStampPattern: String
  ): String {
    // The prefix parameter, not the field of the same name, starts the name, and the time is
    // always formatted with Locale.CHINA.
    return StringBuilder(prefix).append(SimpleDateFormat(timeStampPattern, Locale.CHINA)
        .format(Calendar.getInstance().time))
        .append(fileExtension).toString()
  }

}
