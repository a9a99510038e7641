/*
 * Retrofit interface that posts one AlbumFileDto as the request body and emits the reply as a
 * String.
 */
package app.capa.api

import retrofit2.http.Body
import retrofit2.http.POST

import app.capa.upload.AlbumFileDto

import io.reactivex.Observable

/**
 * 生成合辑
 */
interface AlbumApi {

    @POST("/api/sns/v1/media/generate_album")
    fun generateAlbum(@Body albumFileDtos : AlbumFileDto) : Observable<String>
}
