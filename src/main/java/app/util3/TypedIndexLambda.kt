/*
 * Lets a TypedArray's getIndex be passed as an (Int) -> Int function; invoke and mapIndex return
 * the same value.
 */
package app.util3

import android.content.res.TypedArray

class TypedIndexLambda(private val array: TypedArray) : (Int) -> Int {
    override operator fun invoke(index: Int): Int {
        return mapIndex(index)
    }
    fun mapIndex(index: Int): Int {
        return array.getIndex(index)
    }
}
