package app.capa.commons2

import android.os.CountDownTimer

/**
 * A countdown that tells one listener when it has run out.
 */
class FilterCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    private var onFinishListener: (() -> Unit)? = null

    fun setOnFinishListener(listener: () -> Unit) {
        onFinishListener = listener
    }

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        onFinishListener?.invoke()
    }
}
