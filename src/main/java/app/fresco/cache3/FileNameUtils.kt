package app.fresco.cache3

import java.io.File
import java.lang.reflect.Method

object FileNameUtils {

    /**
     * A name for files derived from the one at [filePath]: its name without extension and a hash
     * of the whole path, so equal names in two folders stay apart.
     */
    fun toFileName(filePath: String): String =
        File(filePath).nameWithoutExtension + "_" + Integer.toHexString(filePath.hashCode())

    /** The method of that name without parameters, declared by the object's class or a superclass. */
    fun findMethod(instance: Any, methodName: String): Method? {
        var clazz: Class<*>? = instance.javaClass
        while (clazz != null) {
            clazz.declaredMethods.firstOrNull { it.name == methodName && it.parameterTypes.isEmpty() }?.let { return it }
            clazz = clazz.superclass
        }
        return null
    }
}
