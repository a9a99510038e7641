package lib.core.comm.ipc

import android.content.Context
import com.lorvodex.utils.XYUtilsCenter
import java.util.concurrent.ConcurrentHashMap

/**
 * Where modules leave the services they offer to the others, by the interface they implement, and
 * where they find the application context.
 */
object ServiceLocator {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> register(type: Class<T>, service: T) {
        services[type] = service
    }

    /**
     * The service registered for [type], or null while none is.
     */
    @JvmStatic
    fun <T : Any> getService(type: Class<T>): T? = type.cast(services[type])

    @JvmStatic
    fun getAppContext(): Context = XYUtilsCenter.getApp()

    @JvmStatic
    fun getContext(): Context = getAppContext()
}
