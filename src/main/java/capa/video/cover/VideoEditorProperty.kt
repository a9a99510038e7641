/*
 * Implements a mutable Kotlin property reference to a CapaVideoCoverActivity's videoEditor, giving
 * reflection its name, owner class and JVM getter signature. Reads and writes on the bound
 * receiver go through the activity's static readVideoEditor and writeVideoEditor accessors.
 */
package capa.video.cover

import app.capa.videoedit.VideoEditProxy
import com.lorvodex.capa.v2.feature.post.ui.cover.CapaVideoCoverActivity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Property reference class for CapaVideoCoverActivity.videoEditor
 */
class VideoEditorProperty(clazz: CapaVideoCoverActivity) : MutablePropertyReference0(
    clazz
) {

    override val name: String
        get() = "videoEditor"
    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(CapaVideoCoverActivity::class.java)
    override fun getSignature(): String =
        "getVideoEditor()Lcom/lorvodex/capa/videotoolbox/editor/VideoEditProxy;"

    override fun get(): Any? {
        return CapaVideoCoverActivity.readVideoEditor(receiver as CapaVideoCoverActivity)
    }

    override fun set(value: Any?) {
        // A value that is not a VideoEditProxy fails the cast before the write.
        CapaVideoCoverActivity.writeVideoEditor(receiver as CapaVideoCoverActivity, value as VideoEditProxy)
    }
}
