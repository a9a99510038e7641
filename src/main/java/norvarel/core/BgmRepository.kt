package norvarel.core

/**
 * Told when an evaluator's evaluation may have changed, so that it is read again.
 */
interface BgmRepository {
    fun onChanged()
}
