/*
 * Wraps the float container view and gives typed access to three of its children: the sticker
 * container, the tag container and the carrier frame. It looks each one up by id on every call
 * instead of keeping a reference.
 */
package app.capa.stickercontainer.di

import android.widget.FrameLayout
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.CapaFloatContainerLayout
import com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerView

class FloatContainerLayoutHolder(parentView: FloatContainerView): ViewWrapper<FloatContainerView>(parentView){
		
    fun getCapaPasterContainer(): CapaFloatContainerLayout = view.findViewById(R.id.capaPasterContainer)
		
    fun getTagContainer(): FrameLayout = view.findViewById(R.id.tagContainer)
		
    fun getPasterContainerCarrier(): FrameLayout = view.findViewById<FloatContainerView>(R.id.pasterContainerCarrier)
		
}
