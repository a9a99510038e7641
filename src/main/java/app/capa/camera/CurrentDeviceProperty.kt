/*
 * Wraps the currentDevice property of a bound CameraManager2 in a mutable property reference, so
 * callers that handle property objects can read and write it through untyped get and set calls.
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

internal class CurrentDeviceProperty(receiver: app.capa.camera.CameraManager2?) : kotlin.jvm.internal.MutablePropertyReference0Impl(receiver, app.capa.camera.CameraManager2::class.java, "currentDevice", "getCurrentDevice()Lcom/lorvodex/android/avfoundation/camera/CameraDevice;", 0) {
    
    /**
     * The receiver is cast to a non-null CameraManager2, so a reference built with a null receiver
     * throws here.
     */
    override  public fun `get`(): kotlin.Any?{
        return (this.receiver as app.capa.camera.CameraManager2).currentDevice
    }
    
    /**
     * A value that is not a CameraDevice or null fails the cast, and the property is left
     * unchanged.
     */
    override  public fun `set`(value: kotlin.Any?): kotlin.Unit{
        (this.receiver as app.capa.camera.CameraManager2).currentDevice = value as media.orientation.CameraDevice?
    }
    
}
