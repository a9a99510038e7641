package com.lorvodex.utils.rx

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * Click listening through Rx: repeated taps within half a second count once.
 */
object RxViewUtils {

    @JvmStatic
    fun onClick(view: View, consumer: Consumer<Any>): Disposable =
        view.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { consumer.accept(it) }
}
