/*
 * Removes trailing zeros after a decimal point, then a bare trailing point, so "2.500" becomes
 * "2.5" and "3.00" becomes "3". A string with no point, such as "100", is returned unchanged.
 */
package app.text

fun String.trimZeroAndPoint(): String {
  if (!contains('.')) {
    return this
  }
  var result = this
  while (result.endsWith('0')) {
    result = result.subSequence(0, result.length - 1).toString()
  }
  if (result.endsWith('.')) {
    result = result.subSequence(0, result.length - 1).toString()
  }
  return result
}
