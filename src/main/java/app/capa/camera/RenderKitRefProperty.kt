/*
 * Gives reflective-style read and write access to the renderKitRef of a bound RenderKitManager,
 * forwarding untyped get and set to the real property.
 */
package app.capa.camera

@Suppress(

    "RedundantUnitExpression",

    "RemoveExplicitSuperQualifier",

    "RemoveRedundantBackticks",

    "ObjectPropertyName",

    "UnusedImport",

    "unused",

    "LocalVariableName",

    "RedundantVisibilityModifier",

    "RedundantExplicitType",

    "PrivatePropertyName"

)

internal class RenderKitRefProperty(receiver: app.capa.camera.RenderKitManager?) : kotlin.jvm.internal.MutablePropertyReference0Impl(receiver, app.capa.camera.RenderKitManager::class.java, "renderKitRef", "getRenderKitRef()Ljava/lang/ref/WeakReference;", 0) {
    
    /**
     * A null receiver fails this non-null cast, so the reference needs a live manager.
     */
    override  public fun `get`(): kotlin.Any?{
        return (this.receiver as app.capa.camera.RenderKitManager).renderKitRef
    }
    
    /**
     * Anything other than a WeakReference or null throws before the property is written.
     */
    override  public fun `set`(value: kotlin.Any?): kotlin.Unit{
        (this.receiver as app.capa.camera.RenderKitManager).renderKitRef = value as java.lang.ref.WeakReference<*>?
    }
    
}
