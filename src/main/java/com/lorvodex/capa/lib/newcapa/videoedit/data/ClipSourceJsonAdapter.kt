/*
 * A Gson TypeAdapter that stores a ClipSource as a small JSON object and rebuilds it on read, so
 * write and read must keep the same field names, sourceType and cameraType.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.data

import app.capa.videoedit.player.ClipSource
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Writes a ClipSource as its sourceType (and cameraType for a camera) and reads it back as the
 * matching object; an unknown type reads as Unspecified.
 */
class ClipSourceJsonAdapter : TypeAdapter<ClipSource>() {

    override fun write(out: JsonWriter, value: ClipSource?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginObject()
        out.name("sourceType").value(value.sourceType.toLong())
        (value as? ClipSource.CameraSource)?.let { out.name("cameraType").value(it.cameraType.type.toLong()) }
        out.endObject()
    }

    override fun read(reader: JsonReader): ClipSource? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // These defaults hold when a field is absent, and unknown names are skipped, so extra
        // fields do not stop the read.
        var sourceType = -1
        var cameraType = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "sourceType" -> sourceType = reader.nextInt()
                "cameraType" -> cameraType = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return when (sourceType) {
            ClipSource.Album2.sourceType -> ClipSource.Album2
            // A sourceType of 2 is read as a camera: only a cameraType equal to FrontCamera's
            // gives FrontCamera, and any other value gives RearCamera.
            2 -> if (cameraType == ClipSource.CameraSource.FrontCamera.cameraType.type) ClipSource.CameraSource.FrontCamera else ClipSource.CameraSource.RearCamera
            else -> ClipSource.Unspecified
        }
    }
}
