/*
 * Samples CPU, render FPS and memory figures every three seconds on the main handler and records
 * each sample as a CSV row through the buffered recorder. startSampling begins a loop in which a
 * runnable reposts itself after each row. flushAsync removes that runnable from the main handler
 * and then queues a final write of the buffer. Because sampling and the final flush both run on
 * the main handler, a flush never runs at the same time as an append.
 */
package app.calnerio.report

import app.calnerio.CalneRioHelper
import app.core.nativedump.data.source.DataSourceManager
import app.core.nativedump.stats.memory.NativeMemoryStats
import app.util.thread.ThreadUtils
import xy.utils.thread.task.PriorityRunnable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PerfRecorder : CsvRecorder() {
  /**
   * The runnable reposts itself after each sample, so the loop keeps going until flushAsync
   * removes its pending callback.
   */
  private val analyticsRunnable =
      object : PriorityRunnable("CalneRioPerf") {
        override fun execute() {
          appendLine(sampleLine())
          ThreadUtils.getMainHandler().postDelayed(this, SAMPLE_INTERVAL_MS)
        }
      }

  override fun sampleLine(): String {
    val sdf = SimpleDateFormat("yyyy/MM/dd hh:mm:ss", Locale.getDefault())
    val ts = sdf.format(Date(System.currentTimeMillis()))
    val cpu = DataSourceManager.getInstance().cpu()
    val fps = DataSourceManager.getInstance().renderFps()
    val appNativeRamKb = NativeMemoryStats.appNativeMemory().div(1024.0f)
    val appJavaRamKb = NativeMemoryStats.appJavaHeap().div(1024.0f)
    val appGraphicRamKb = NativeMemoryStats.appGraphicHeap().div(1024.0f)
    // The divisor is 2^20 = 1048576, so a library reporting 2097152 bytes is recorded as 2.0.
    val GRAPHIC_MOBILE = (1 shl 20).toFloat()
    val graphicMobileRam = CalneRioHelper.getInstance().dumpInfo("ares").ram / GRAPHIC_MOBILE
    val graphicMobilegpu = CalneRioHelper.getInstance().dumpInfo("ares").gpu / GRAPHIC_MOBILE

    val graphicEmobileJniRam =
        CalneRioHelper.getInstance().dumpInfo("xhsgraphicemobile_jni").ram / GRAPHIC_MOBILE
    val graphicEmobileJnigpu =
        CalneRioHelper.getInstance().dumpInfo("xhsgraphicemobile_jni").gpu / GRAPHIC_MOBILE

    val stRam = CalneRioHelper.getInstance().dumpInfo("zeusEngine").ram / GRAPHIC_MOBILE
    val stgpu = CalneRioHelper.getInstance().dumpInfo("zeusEngine").gpu / GRAPHIC_MOBILE

    val insightRam =
        CalneRioHelper.getInstance().dumpInfo("InsightWrapper").ram / GRAPHIC_MOBILE

    val insightgpu =
        CalneRioHelper.getInstance().dumpInfo("InsightWrapper").gpu / GRAPHIC_MOBILE

    val IJKFFMPEGRam = CalneRioHelper.getInstance().dumpInfo("ijkffmpeg").ram / GRAPHIC_MOBILE
    val IJKPlayerRam = CalneRioHelper.getInstance().dumpInfo("liteAv").ram / GRAPHIC_MOBILE
    val bitmapRam = DataSourceManager.getInstance().bitmapRam().div(GRAPHIC_MOBILE)
    // The seventeen values follow the header's column order, with Ares in the fourteenth and
    // fifteenth columns, and the later fields keep a leading space after each comma.
    return "$ts,$cpu,$fps,${appNativeRamKb},${appJavaRamKb},${appGraphicRamKb},$graphicEmobileJniRam,$graphicEmobileJnigpu,$insightRam,$insightgpu,$stRam, $stgpu, $bitmapRam," +
      " $graphicMobileRam, $graphicMobilegpu, $IJKFFMPEGRam, $IJKPlayerRam"
  }

  /**
   * The first sample is posted with no delay, and each later one follows SAMPLE_INTERVAL_MS after
   * the previous one.
   */
  fun startSampling() {
    ThreadUtils.getMainHandler().post(analyticsRunnable)
  }

  fun flushAsync() {
    // Removing this sampler's pending callbacks from the shared main handler stops the sampling
    // loop before the last flush.
    ThreadUtils.getMainHandler().removeCallbacks(analyticsRunnable)
    ThreadUtils.getMainHandler().post { flush() }
  }

  override fun reportName(): String {
    return "calnerio_report"
  }

  override fun header(): String {
    return "Ts, Cpu, RenderFps, AppNativeMem, AppJavaHeap, AppGraphicHeap, GraphicMobileMem, GraphicMobileGpu, InsightRam, InsightGpu, STMobileRam, STMobileGpu, BitmapRam, AresRam, AresGpu, IJKFFmpegRam, IJKPlayerRam"
  }
}
