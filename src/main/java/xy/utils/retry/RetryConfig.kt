package xy.utils.retry

/**
 *
 * 重复条件
 *  */
sealed class RetryConfig(val repeatPolicy: RepeatPolicy = DefaultRepeatPolicy,val expPolicy: ExpPolicy = DefaultExpPolicy)

object DefaultPolicy : RetryConfig()

/**
 * No retry of its own: the pool's backoff.
 */
object NoPolicy : RetryConfig(DefaultRepeatPolicy, PoolPolicy)

class PolicyPair(repeatPolicy: RepeatPolicy, expPolicy: ExpPolicy) : RetryConfig(repeatPolicy, expPolicy)
