/*
 * Provides subclasses with a shallow Object.clone copy and Gson JSON serialization.
 */
package app.entities2

import com.google.gson.Gson

open class BaseType
constructor() : Cloneable {
    public override fun clone(): Any {
        return super.clone() as BaseType
    }

    fun toJson() = Gson().toJson(this)
}
