/*
 * Exposes the mutable rectF property of one bound ClipSubjectFactory as a Kotlin property
 * reference, so reflective callers can read or replace that RectF.
 */
package app.draw.fields

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class RectFFieldAccessor(
    subjectFactory: ClipSubjectFactory,
) : MutablePropertyReference0(subjectFactory) {
    override fun getName(): String {
        return "rectF"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ClipSubjectFactory::class.java)
    }

    /**
     * Pairs the getter name with its JVM descriptor: no arguments, returning
     * android.graphics.RectF.
     */
    override fun getSignature(): String {
        return "getRectF()Landroid/graphics/RectF;"
    }

    override fun get(): Any? {
        return (receiver as ClipSubjectFactory).rectF
    }

    override fun set(value: Any?) {
        (receiver as ClipSubjectFactory).rectF = value as android.graphics.RectF
    }
}
