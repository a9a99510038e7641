package xy.utils.retry

/**
 *
 * 重复条件
 *  */
sealed class RetryConfig(val repeatPolicy: RepeatPolicy = DefaultRepeatPolicy,val expPolicy: ExpPolicy = DefaultExpPolicy)
