package xy.utils.retry

/**
 *
 * 时间递增策略
 * */
sealed class ExpPolicy

/**
 *
 * 对应线性时间递增量(单位: ${ExpLineImpl.ONCE_DELAY} 毫秒)
 *
 * @param step 线性增长的因子
 *  */
class LinePolicy(val step:Long = 1) : ExpPolicy()

/**
 *
 * 对应指数时间递增量
 *  */
object ExponentPolicy : ExpPolicy()

object DefaultExpPolicy : ExpPolicy()

/**
 * The pool's own backoff.
 */
object PoolPolicy : ExpPolicy()

/**
 * A backoff configured elsewhere, known by its key.
 */
class GoExpPolicy(val policyKey: String) : ExpPolicy()
