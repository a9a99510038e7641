/*
 * Abstracts uploading a file as an observable stream of upload states.
 */
package capa.upload

import io.reactivex.Observable

interface UploadSource {

    fun upload(file: DaggerComponent, fileType: String): Observable<UploadState>
}
