package com.lorvodex.top.report.repository

import android.content.Context
import android.net.Uri
import app.entities2.ActionResponse
import app.network.config.ServiceLocator
import app.note.detail.api.FeedbackApi
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lorvodex.top.entities.ReportBean
import com.lorvodex.top.entities.ReportContent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Reports on the server: the reason a dislike names, and a filled form sent (its images uploaded
 * first, then sent as the ids the server filed them under).
 */
object ReportRepository {

    /** The reason of [type]'s targets named [name], as the server offers it (nothing when it offers none). */
    fun fetchReportItems(context: Context, type: String, name: String): Observable<Any> =
        ServiceLocator.createService(ReportApi::class.java).reasons(type)
            .subscribeOn(Schedulers.io())
            .flatMapIterable { it }
            .filter { it.name == name }
            .map<Any> { it }
            .observeOn(AndroidSchedulers.mainThread())

    /** Sends the report of [bean] with the filled [contents]; image fields hold the picked files' uris. */
    fun submitReport(context: Context, bean: ReportBean, contents: List<ReportContent>): Observable<ActionResponse> =
        Observable.fromIterable(contents)
            .concatMapSingle { field ->
                val values = if (field.type == "image") {
                    Observable.fromIterable(field.content).concatMap { upload(context, it) }
                } else {
                    Observable.fromIterable(field.content)
                }
                values.toList().map { field.key to it }
            }
            .toList()
            .flatMapObservable { fields ->
                val form = JsonObject()
                fields.forEach { (key, values) ->
                    form.add(key, JsonArray().apply { values.forEach { add(it) } })
                }
                ServiceLocator.createService(ReportApi::class.java).report(
                    bean.oid, bean.targetType, bean.reportType, bean.noteId, bean.userId, form.toString()
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private fun upload(context: Context, uri: String): Observable<String> {
        val bytes = context.contentResolver.openInputStream(Uri.parse(uri))!!.use { it.readBytes() }
        return ServiceLocator.createService(FeedbackApi::class.java).uploadImage(
            RequestBody.create(MediaType.parse("image/jpeg"), bytes),
            MultipartBody.Part.createFormData("source", "report")
        ).map { it.fileid }
    }
}
