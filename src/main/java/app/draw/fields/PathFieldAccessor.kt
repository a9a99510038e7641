/*
 * Exposes the mutable mPath property of one bound ClipSubjectFactory as a Kotlin property
 * reference, so reflective callers can read or replace that Path.
 */
package app.draw.fields

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class PathFieldAccessor(
    subjectFactory: ClipSubjectFactory,
) : MutablePropertyReference0(subjectFactory) {
    override fun getName(): String {
        return "mPath"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ClipSubjectFactory::class.java)
    }

    override fun getSignature(): String {
        return "getMPath()Landroid/graphics/Path;"
    }

    override fun get(): Any? {
        return (receiver as ClipSubjectFactory).mPath
    }

    /**
     * Casts the incoming value to Path before storing it, so any other type throws
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as ClipSubjectFactory).mPath = value as android.graphics.Path
    }
}
