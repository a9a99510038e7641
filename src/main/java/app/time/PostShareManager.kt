/*
 * Keeps the flags that decide whether a post share view may appear, together with a
 * Gson-serialized NoteItem, in the default KeyValueStore. Showing is allowed only while neither a
 * dialog nor the keyboard is visible. Changing either of those flags re-runs refreshShouldShow.
 * That method clears the should-show flag once showing is allowed and saved data exists. When
 * showing is blocked but the view is marked visible, it posts CropEditController(true) on the
 * EventBus.
 */
package app.time

import app.entities2.NoteItem
import app.kv.KeyValueStore
import xy.utils.eventbus.EventBus
import com.google.gson.Gson

object PostShareManager {

    private val KEY_DIALOG_VISIBLE_STATUS = "dialog_visible_status"

    private val KEY_KEYBOARD_VISIBLE_STATUS = "keyboard_visible_status"

    private val KEY_IS_POST_SHARE_VIEW_VISIBLE = "is_post_share_view_visible"

    private val KEY_POST_SHARE_DATA = "post_share_view_data"

    private val KEY_SHOULD_SHOW_POST_SHARE = "should_show_post_share_view"

    fun saveData(data: NoteItem) {
        KeyValueStore.getDefault().putString(KEY_POST_SHARE_DATA, Gson().toJson(data))
    }

    /**
     * A blank stored string, including the empty default when nothing was saved, yields null
     * instead of being parsed.
     */
    private fun getPostShareData(): NoteItem? {
        val string = KeyValueStore.getDefault().getString(KEY_POST_SHARE_DATA, "")
        return if (string.isBlank().not())
            Gson().fromJson(string, NoteItem::class.java)
        else
            null
    }

    private fun refreshShouldShow() {
        if (canShowPostShare()) {
            // Returns early unless a show was requested through setShouldShow(true).
            if (KeyValueStore.getDefault().getBoolean(KEY_SHOULD_SHOW_POST_SHARE, false).not()) return
            val postShareData = getPostShareData()
            if (postShareData != null)
                setShouldShow(false)
        } else if (isPostShareViewVisible()) {
            EventBus.post(CropEditController(true))
        }
    }

    private fun isDialogVisible(): Boolean {
        return KeyValueStore.getDefault().getBoolean(KEY_DIALOG_VISIBLE_STATUS, false)
    }

    private fun isKeyboardVisible(): Boolean {
        return KeyValueStore.getDefault().getBoolean(KEY_KEYBOARD_VISIBLE_STATUS, false)
    }

    private fun isPostShareViewVisible(): Boolean {
        return KeyValueStore.getDefault().getBoolean(KEY_IS_POST_SHARE_VIEW_VISIBLE, false)
    }

    // 是否能展示帖子创建弹窗
    fun canShowPostShare(): Boolean {
        return !isDialogVisible() && !isKeyboardVisible()
    }

    fun setDialogVisible(isVisible: Boolean) {
        KeyValueStore.getDefault().putBoolean(KEY_DIALOG_VISIBLE_STATUS, isVisible)
        refreshShouldShow()
    }

    fun setShouldShow(shouldShow: Boolean) {
        KeyValueStore.getDefault().putBoolean(KEY_SHOULD_SHOW_POST_SHARE, shouldShow)
    }

    fun setKeyboardVisible(isVisible: Boolean) {
        KeyValueStore.getDefault().putBoolean(KEY_KEYBOARD_VISIBLE_STATUS, isVisible)
        refreshShouldShow()
    }

    fun setPostShareViewVisible(visible: Boolean) {
        // This does not call refreshShouldShow, so the blocked-view event fires only on the next
        // dialog or keyboard change.
        KeyValueStore.getDefault().putBoolean(KEY_IS_POST_SHARE_VIEW_VISIBLE, visible)
    }
}
