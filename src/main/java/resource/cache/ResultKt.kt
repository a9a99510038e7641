/*
 * Unwraps a fetch result to its value, dropping any error and source.
 */
package resource.cache

/**
 * An Error and a Data holding null both give null, so callers can't tell them apart.
 */
fun <T> FetchResult<T>.getOrNull(): T? = when (this) {
    is FetchResult.Data -> data
    is FetchResult.Error -> null
}
