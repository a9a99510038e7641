package capa.upload

/** A local file to upload (UploadSource.upload), by its path. */
class DaggerComponent(private val path: String) {
    fun localPath(): String = path
}
