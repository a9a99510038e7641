/*
 * Wraps the renderKitRef property of a bound RenderKitManager in a mutable property reference,
 * with untyped get and set that go straight to the real property. It behaves the same as
 * RenderKitRefProperty.
 */
package app.capa.camera

@Suppress(

    "ObjectPropertyName",

    "LocalVariableName",

    "PropertyName",

    "ClassName",

    "FunctionParameterName",

    "UNUSED_ANONYMOUS_PARAMETER",

    "NON_EXHAUSTIVE_WHEN",

    "RedundantVisibilityModifier",

    "RedundantExplicitType",

    "ConstPropertyName",

    "SimpleRedundantLet",

    "RemoveRedundantSpreadOperator",

    "RemoveRedundantQualifierName",

    "RemoveExplicitTypeArguments",

    "RemoveRedundantCallsOfConversionMethods",

    "RemoveUselessCast",

    "ObjectLiteralToLambda",

    "RemoveExplicitSuperQualifier",

    "MemberVisibilityCanBePrivate",

    "RemoveRedundantBackticks",

    "CanBeVal",

    "PrivatePropertyName",

    "unused",

    "NOTHING_TO_INLINE",

    "RedundantUnitReturnType"

)

/**
 * The owner class, name and getter signature passed up are what callers inspecting this reference
 * see; the signature declares a WeakReference return, matching the type set casts to.
 */
internal class RenderKitRefAccessor(receiver: app.capa.camera.RenderKitManager?) : kotlin.jvm.internal.MutablePropertyReference0Impl(/* receiver = */ receiver, /* owner = */ app.capa.camera.RenderKitManager::class.java, /* name = */ "renderKitRef", /* signature = */ "getRenderKitRef()Ljava/lang/ref/WeakReference;", /* flags = */ 0) {
    /**
     * Returns the WeakReference itself, not its referent, so callers must still dereference it and
     * handle a cleared reference.
     */
    public override fun get(): kotlin.Any? {
        return (this.receiver as app.capa.camera.RenderKitManager).renderKitRef
    }
    
    /**
     * The star projection means the referent's type is not checked; any WeakReference or null is
     * stored.
     */
    public override fun set(value: kotlin.Any?): kotlin.Unit {
        (this.receiver as app.capa.camera.RenderKitManager).renderKitRef = value as java.lang.ref.WeakReference<*>?
    }
}
