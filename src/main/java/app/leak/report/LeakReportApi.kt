/*
 * Retrofit endpoint that POSTs a LeakReport body to an absolute URL and emits the reply as an
 * Observable of String.
 */
package app.leak.report

import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Observable

interface LeakReportApi {
  @POST("http://reports.example/api/android/report/leaks")
  fun uploadReport(@Body leakReport: LeakReport): Observable<String>
}
