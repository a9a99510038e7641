/*
 * Reflectively copies src's declared fields into same-named, same-typed fields of dst's
 * superclass, returning false on any failure.
 */
package app.capa.commons2

import java.lang.reflect.Field

object FieldCopier {
    fun <T : Any, D : T> copyFields(dst: D, src: T): Boolean {
        try {
            val dstField = src::class.java.declaredFields
            val superclass = dst::class.java.superclass ?: return false
            for (f in dstField) {
                // A name missing on the superclass throws here, so the call returns false; fields
                // copied before that stay copied.
                val dstDeclaredFiled = superclass.getDeclaredField(f.name)
                f.isAccessible = true
                dstDeclaredFiled.isAccessible = true
                if (dstDeclaredFiled.type == f.type) {
                    dstDeclaredFiled.set(dst, f.get(src))
                }
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }
}
