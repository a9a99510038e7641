package capa.upload

/** An uploaded file: the cloud it went to, the name ([fieldId]) it is stored under, its address and the local file. */
class AudioClip(val cloudType: String?, val fieldId: String, val accessUrl: String?, val file: DaggerComponent)
