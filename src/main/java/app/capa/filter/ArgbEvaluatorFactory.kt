package app.capa.filter

import android.animation.ArgbEvaluator
import android.animation.TypeEvaluator
import android.os.Build

/**
 * Returns TypeEvaluator<*>, so callers get the same contract from either evaluator.
 */
object ArgbEvaluatorFactory {
    // The platform ArgbEvaluator is used on API 21+, the local implementation below that.
    fun createEvaluator(): TypeEvaluator<*> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ArgbEvaluator() else ArgbEvaluator2()
    }
}
