/*
 * Exposes a static entry point mapped to the key "capa_init" that binds the CapaService interface
 * in ServiceLocator to the factory of the CapaModule obtained from ModuleLoader.
 */
package app.capa.init

import android.content.Context
import android.os.Bundle
import moduleloader.capa.CapaModule
import moduleloader.capa.ModuleLoader
import services.capa.CapaService
import kotlin.jvm.JvmStatic
import l.d0.c.h.annotation.ParamMapping
import lib.core.comm.ipc.ServiceLocator

object CapaInitializer {

    /**  Registers the creation module's component as the CapaService implementation  */
    @JvmStatic
    @ParamMapping("capa_init")
    fun init(application: Context, bundle: Bundle, requestCode: Int) {
        ServiceLocator.register(CapaService::class.java, ModuleLoader.get(CapaModule::class.java).factory())
    }

}
