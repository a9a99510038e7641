/*
 * Prepares the video editor's third-party plugin: it activates the plugin's license on an IO
 * thread when not already active, copies filter data into place, and passes the model file path to
 * the plugin.
 */
package app.video

import android.content.Context
import capa.filter.util.FilterDataLoader
import app.capa.commons2.CapaLog
import capa.license.SensemeLicenseActivator
import com.lorvodex.library.videoedit.plugin.Xav3rdPartyPlugin
import java.io.File

object VideoEditorInitializer {

    fun initEditor(context: Context) {

        if (!Xav3rdPartyPlugin.SafePluginApi.isSensetimeActive()) {
            // Activation runs asynchronously, so the model update below does not wait for it; the
            // result and any error are only logged.
            SensemeLicenseActivator().activateInIoThread().subscribe({ activated ->
                CapaLog.logDebug("VideoEditor", "sensetime license activated: $activated")
            }, { CapaLog.logThrowable(it) })
        }

        FilterDataLoader.copyFilterData(context, FilterDataLoader.getFilterDataName())

        val modelFile = File(FilterDataLoader.getFilterDataPath(context, FilterDataLoader.getFilterDataName()))
        CapaLog.logDebug("VideoEditor", "action model: $modelFile(${modelFile.exists()})")

        Xav3rdPartyPlugin.SafePluginApi.updateSensetimeModel(modelFile.toString())
    }
}
