/*
 * Copies a Page2's field values into a Bundle by reflection, keyed by field name. toBundle gathers
 * declared fields from the class and its Page2 superclasses, then passes each to putFieldValue,
 * which reads the value and picks a Bundle setter from the field's declared type.
 */
package app.page.bundle

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import java.io.Serializable
import java.lang.reflect.Field

private fun putFieldValue(page: Page2, field: Field, bundle: Bundle) {
    val fieldClazz = field.type
    val fieldName = field.name
    // Lets private fields be read; an IllegalAccessException is caught and treated as a null
    // value.
    field.isAccessible = true
    val fieldValue = try {
        field.get(page)
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
        null
    }

    // A null value leaves the key absent rather than storing null.
    if (TextUtils.isEmpty(fieldName) || fieldValue == null || fieldClazz == null) {
        return
    }

    when {
        // String comes before Serializable because String implements it. A boxed field such as
        // Integer misses the primitive checks and is stored through Serializable; char and byte
        // fields are dropped.
        String::class.java.isAssignableFrom(fieldClazz) -> bundle.putString(fieldName, fieldValue as String)
        java.lang.Boolean.TYPE.isAssignableFrom(fieldClazz) || field.type.name == "boolean" -> bundle.putBoolean(fieldName, fieldValue as Boolean)
        java.lang.Integer.TYPE.isAssignableFrom(fieldClazz) || field.type.name == "int" -> bundle.putInt(fieldName, fieldValue as Int)
        java.lang.Long.TYPE.isAssignableFrom(fieldClazz) || field.type.name == "long" -> bundle.putLong(fieldName, fieldValue as Long)
        java.lang.Short.TYPE.isAssignableFrom(fieldClazz) || field.type.name == "short" -> bundle.putShort(fieldName, fieldValue as Short)
        java.lang.Float.TYPE.isAssignableFrom(fieldClazz) || field.type.name == "float" -> bundle.putFloat(fieldName, fieldValue as Float)
        java.lang.Double.TYPE.isAssignableFrom(fieldClazz) || field.type.name == "double" -> bundle.putDouble(fieldName, fieldValue as Double)
        Serializable::class.java.isAssignableFrom(fieldClazz) -> bundle.putSerializable(fieldName, fieldValue as Serializable)
        Parcelable::class.java.isAssignableFrom(fieldClazz) -> bundle.putParcelable(fieldName, fieldValue as Parcelable)
        else -> return
    }
}

fun Page2.toBundle(): Bundle {
    val bundle = Bundle()
    val fields = mutableListOf<Field>()
    // Collect the declared fields of this class and of every superclass that is still a Page2
    var hostClazz: Class<in Nothing> = javaClass
    // The walk stops at the first non-Page2 superclass, so Object's fields are excluded.
    // Superclass fields come later in the list, so a same-named superclass field overwrites the
    // subclass value.
    while (Page2::class.java.isAssignableFrom(hostClazz)) {
        hostClazz.declaredFields?.let { fields.addAll(it) }
        hostClazz = hostClazz.superclass as Class<in Nothing>
    }

    for (field in fields) {
        putFieldValue(this, field, bundle)
    }
    return bundle
}
