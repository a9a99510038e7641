/*
 * Turns a Page object into a Bundle by reflection: toBundle gathers the declared fields of the
 * object's class and of each superclass that is still a Page, and putExtra stores each non-null
 * value under its field name with the Bundle setter that matches its type.
 */
package com.lorvodex.top.router.pages

import android.os.Bundle
import com.lorvodex.android.xhscomm.router.page.Page
import android.os.Parcelable
import android.text.TextUtils
import java.io.Serializable
import java.lang.reflect.Field

// Collects the declared fields of every Page class in the hierarchy and stores their values by field name.
fun Page.toBundle() = Bundle().also { bundle ->
    (mutableListOf<Field>()).apply {
        // Subclass fields are collected first, so a superclass field with the same name is put
        // later and overwrites the subclass value.
        var c: Class<in Nothing> = this@toBundle.javaClass
        // The loop stops at the first ancestor that is not a Page, so that ancestor's fields are
        // left out.
        while (Page::class.java.isAssignableFrom(c)) {
            c.declaredFields?.also { addAll(it) }
            c = c.superclass as Class<in Nothing>
        }
    }
        .onEach { putExtra(this, it, bundle) }
}

private fun putExtra(page: Page, field: Field, bundle: Bundle) {
    val type = field.type
    val fieldName = field.name
    // Makes private fields readable. If reading still throws IllegalAccessException, the trace is
    // printed and the field is skipped as null.
    field.isAccessible = true
    val fieldValue = try {
        field.get(page)
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
        null
    }
    // A null value adds no key to the bundle, so no null entry is stored.
    if (TextUtils.isEmpty(fieldName) || fieldValue == null || type == null) {
        return
    }
    when {
        String::class.java.isAssignableFrom(type) -> {
            bundle.putString(fieldName, fieldValue as String)
        }

        Boolean::class.java.isAssignableFrom(type) || field.type.name == "boolean" -> {
            bundle.putBoolean(fieldName, fieldValue as Boolean)
        }

        Int::class.java.isAssignableFrom(type) || field.type.name == "int" -> {
            bundle.putInt(fieldName, fieldValue as Int)
        }

        Long::class.java.isAssignableFrom(type) || field.type.name == "long" -> {
            bundle.putLong(fieldName, fieldValue as Long)
        }

        Short::class.java.isAssignableFrom(type) || field.type.name == "short" -> {
            bundle.putShort(fieldName, fieldValue as Short)
        }

        Float::class.java.isAssignableFrom(type) || field.type.name == "float" -> {
            bundle.putFloat(fieldName, fieldValue as Float)
        }

        Double::class.java.isAssignableFrom(type) || field.type.name == "double" -> {
            bundle.putDouble(fieldName, fieldValue as Double)
        }

        // Serializable is tested before Parcelable, so a type that implements both goes to
        // putSerializable. A type that matches no branch is dropped without notice.
        Serializable::class.java.isAssignableFrom(type) -> {
            bundle.putSerializable(fieldName, fieldValue as Serializable)
        }

        Parcelable::class.java.isAssignableFrom(type) -> {
            bundle.putParcelable(fieldName, fieldValue as Parcelable)
        }
    }
}
