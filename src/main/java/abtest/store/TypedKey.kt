package abtest.store

import kotlin.reflect.KClass

/**
 * A flag key together with the type its observers read it as.
 */
data class TypedKey(val name: String, val type: KClass<*>)
