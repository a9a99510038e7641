package app.video.uri

// average() of an empty collection is NaN, so valueWhenEmpty is returned instead
@JvmName("averageSafeOfDouble")
fun Collection<Double>.averageSafe(valueWhenEmpty: Double = 0.0): Double =
    if (isNotEmpty()) average() else valueWhenEmpty

/**
 * Float elements are averaged as Double, so the result type matches the other overloads.
 */
@JvmName("averageSafeOfFloat")
fun Collection<Float>.averageSafe(valueWhenEmpty: Double = 0.0): Double =
    if (isNotEmpty()) average() else valueWhenEmpty

/**
 * Long sums inside average() can overflow for very large totals.
 */
@JvmName("averageSafeOfLong")
fun Collection<Long>.averageSafe(valueWhenEmpty: Double = 0.0): Double =
    if (isNotEmpty()) average() else valueWhenEmpty
