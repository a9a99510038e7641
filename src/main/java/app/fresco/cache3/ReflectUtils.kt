/*
 * Finds a named field on a class or on any of its superclasses by reflection, makes it accessible,
 * and reads or writes it on an instance. Hits are cached in fieldNameMap under the class name plus
 * the field name. All three methods are @Synchronized on this object, so the cache is guarded by
 * one lock, and the nested findField call re-enters that lock.
 */
package app.fresco.cache3

import image.log.Logger
import java.lang.reflect.Field

object ReflectUtils {

    val fieldNameMap = mutableMapOf<String, Field>()
    val methodNameMap = mutableMapOf<String, Field>()

    @JvmOverloads
    @Synchronized
    @JvmStatic
    fun findField(clazz: Class<*>, fieldName: String, needCache: Boolean = true): Field? {
        var importantClass: Class<*>? = clazz
        val className = clazz.name
        // The key uses the binary class name, which is also set for anonymous and local classes,
        // so each class gets its own entry for a given field name.
        val key = "$className.$fieldName"

        // Only hits are stored, so a missing field is searched again on every call; a field found
        // in a superclass is cached under the subclass key.
        return fieldNameMap[key] ?: run {
            // 沿继承链向上查找声明的字段，找不到时返回null
            while (importantClass != null) {
                val field: Field? = try {
                    importantClass.getDeclaredField(fieldName)
                } catch (ignore: Exception) {
                    null
                }

                if (field != null) {
                    Logger.logDebug("ReflectUtils.getClassFieldByName()， field = $field")
                    field.isAccessible = true
                    if (needCache) {
                        fieldNameMap[key] = field
                    }
                    return field
                } else {
                    // getDeclaredField sees only fields declared on that exact class, so the loop
                    // climbs the hierarchy until superclass returns null after Object.
                    importantClass = importantClass.superclass
                }
            }

            null
        }
    }

    @JvmOverloads
    @Synchronized
    @JvmStatic
    @Throws(IllegalAccessException::class)
    fun <T> getFieldValue(instance: Any, fieldName: String, needCache: Boolean = true): T? {
        val field = findField(instance.javaClass, fieldName, needCache) ?: return null

        @Suppress("UNCHECKED_CAST")
        return field.get(instance) as T
    }

    @Synchronized
    @JvmStatic
    @Throws(IllegalAccessException::class)
    fun setFieldValue(instance: Any, fieldName: String, value: Any) {
        // Unlike getFieldValue, a missing field throws here instead of returning null, and the
        // lookup is always cached.
        val classField = findField(instance.javaClass, fieldName)
            ?: throw RuntimeException("setInstanceField failed")
        classField.set(instance, value)
    }
}
