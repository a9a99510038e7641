package app.leak.report

import a0.a0.a
import a0.a0.o_2
import p.a.b0_2

/**
 * Retrofit-style upload of a leak report; the body is sent as-is to a fixed absolute URL.
 */
interface LeakReportApi {
  @o_2("http://reports.example/api/android/report/leaks")
  fun uploadReport(@a leakReport: LeakReport): b0_2<String>
}
