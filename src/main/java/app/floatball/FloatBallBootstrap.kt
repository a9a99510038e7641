/*
 * initFloatBall ignores its context, bundle and request code; its one effect is binding
 * FloatBallProxyImpl under the FloatBallProxy class key.
 */
package app.floatball

import android.content.Context
import android.os.Bundle
import l.d0.c.h.annotation.ParamMapping
import lib.core.comm.ipc.ServiceLocator
import com.telnono.index.floatball.proxy.FloatBallProxyImpl
import floatball.api.FloatBallProxy

/**
 * Registers the float ball proxy implementation into [ServiceLocator].
 */
object FloatBallBootstrap {

    /**
     * JvmStatic makes this a real static method that Java callers can invoke.
     */
    @JvmStatic
    @ParamMapping(value = "floatball_init")
    fun initFloatBall(application: Context, bundle: Bundle, requestCode: Int) {
        ServiceLocator.register(FloatBallProxy::class.java, FloatBallProxyImpl)
    }
}
