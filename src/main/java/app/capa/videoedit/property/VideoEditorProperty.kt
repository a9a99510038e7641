/*
 * A mutable property reference bound to a preview activity that reads and writes its videoEditor.
 * The name, owner and signature describe that property for Kotlin reflection.
 */
package app.capa.videoedit.property

import app.capa.videoedit.EditProxy
import com.lorvodex.capa.lib.newcapa.videoedit.CapaVideoEditPreviewActivity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class VideoEditorProperty(activity: CapaVideoEditPreviewActivity) :
    MutablePropertyReference0(activity) {

    override fun get(): Any? {
        return (receiver as CapaVideoEditPreviewActivity).videoEditor
    }

    /**
     * The value must be an EditProxy, or the cast throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as CapaVideoEditPreviewActivity).videoEditor = value as EditProxy
    }

    override fun getName(): String {
        return "videoEditor"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CapaVideoEditPreviewActivity::class.java)
    }

    override fun getSignature(): String {
        return "getVideoEditor()Lcom/lorvodex/capa/videotoolbox/editor/VideoEditProxy;"
    }

}
