package app.develop

import android.widget.Toast
import app.develop.data.ItemType
import app.develop.data.SwitchItemData
import app.storage3.KeyValueStore
import app.tracker.model.TrackerSession
import com.lorvodex.top.R
import com.lorvodex.utils.XYUtilsCenter

/**
 * The developer screen's rows: the tracker's event display switch and the developer server
 * address (the JarvisDevKey setting that the network and the tracker read at the start).
 */
object CapaToast {

    private const val DEV_SERVER_KEY = "JarvisDevKey"

    fun createItems(): List<SwitchItemData> {
        val app = XYUtilsCenter.getApp()
        val store = KeyValueStore.getDefault()
        return listOf(
            SwitchItemData(
                type = ItemType.SWITCH,
                title = app.getString(R.string.develop_tracker_display),
                isChecked = store.getBoolean(TrackerSession.TRACKER_DISPLAY, false),
                checkedAction = { checked, _ -> store.putBoolean(TrackerSession.TRACKER_DISPLAY, checked) }
            ),
            SwitchItemData(
                type = ItemType.INPUT,
                title = app.getString(R.string.develop_server_hint),
                inputText = store.getString(DEV_SERVER_KEY, "") ?: "",
                hint = app.getString(R.string.develop_server_hint),
                buttonText = app.getString(R.string.develop_server_save),
                inputAction = { text, activity ->
                    // An empty address removes the switch, so the built-in server is used again.
                    val address = text.trim()
                    if (address.isEmpty()) {
                        store.remove(DEV_SERVER_KEY)
                    } else {
                        store.putString(DEV_SERVER_KEY, address)
                    }
                    Toast.makeText(activity, R.string.develop_server_saved, Toast.LENGTH_SHORT).show()
                }
            )
        )
    }
}
