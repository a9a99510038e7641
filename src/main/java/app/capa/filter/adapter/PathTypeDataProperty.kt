/*
 * Lets code read and write a controller's pathTypeData through a property reference. get and set
 * cast the bound receiver to FilterBeautifyController, while name, signature and owner describe
 * the property.
 */
package app.capa.filter.adapter

import com.lorvodex.capa.v2.feature.filterbeautify.bean.PathTypeData
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/**
 * Bound mutable reference to [FilterBeautifyController.pathTypeData].
 */
class PathTypeDataProperty(controller: FilterBeautifyController) : MutablePropertyReference0(controller) {

    override val name: String
        get() = "pathTypeData"

    override fun getSignature(): String {
        return "getPathTypeData()Lcom/lorvodex/capa/v2/feature/filterbeautify/bean/PathTypeData;"
    }

    override fun getOwner(): KDeclarationContainer {
        return FilterBeautifyController::class
    }

    override fun get(): Any? {
        return (receiver as FilterBeautifyController).pathTypeData
    }

    /**
     * The cast throws on null or non-PathTypeData values.
     */
    override fun set(value: Any?) {
        (receiver as FilterBeautifyController).pathTypeData = value as PathTypeData
    }
}
