package app.network.config

import android.content.Context
import app.entities2.ForceUpdateDialogBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.skynet.utils.ServerError
import skynet.converter.ResponseChecker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An answer that carries a "force_update" object means this version may no longer be used: the
 * forced-update dialog opens with the first such answer only, and the request fails.
 */
class ForceUpdateChecker(private val context: Context) : ResponseChecker {

    private val opened = AtomicBoolean(false)

    @Throws(ServerError::class)
    override fun checkResponse(jsonElement: JsonObject) {
        val update = jsonElement.get("force_update")?.takeIf { it.isJsonObject } ?: return
        val dialogBean = Gson().fromJson(update, ForceUpdateDialogBean::class.java)
        if (opened.compareAndSet(false, true)) {
            Routers.build("redtop://force_update").withParcelable("dialogBean", dialogBean).open(context)
        }
        val code = if (jsonElement.has("result")) jsonElement["result"].asInt else -1
        throw ServerError(code, dialogBean.desc)
    }
}
