package xy.utils.retry

/**
 *
 * 重复次数策略
 *  */
sealed class RepeatPolicy

/**
 *
 * 固定次数
 *
 * @param count 重复总次数
 *  */
class FixedCountPolicy(@Suppress("MemberVisibilityCanBePrivate") val count:Long = 3):RepeatPolicy()

/**
 *
 * 无限制次数
 * 外部另有控制
 *  */
object IntMaxCountPolicy :RepeatPolicy()

object DefaultRepeatPolicy : RepeatPolicy()
