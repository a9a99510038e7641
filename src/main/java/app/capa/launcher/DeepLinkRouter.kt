/*
 * Routes a deep-link bundle by its resource-type extra. Music resources stop here, and every other
 * type goes to CapaNavigator with the request code negated. The object also holds the string keys
 * and resource-type values that such bundles are read with.
 */
package app.capa.launcher

import android.os.Bundle
import capa.session.CapaSession

object DeepLinkRouter {

    private const val TAG = "Capa.DeepLink"

    /**
     * 音乐素材直接返回，其余素材以取反的 requestCode 跳转
     */
    fun dispatch(context: Any, bundle: Bundle, requestCode: Int, session: CapaSession) {
        val source = bundle.getString("source","") ?: ""
        // A missing extra becomes an empty string, so it never equals RESOURCE_MUSIC and falls
        // through to navigation.
        val resourceType = bundle.getString(EXTRA_RESOURCE_TYPE, "") ?: ""
        if (resourceType == RESOURCE_MUSIC) {
            return
        }
        // Negation turns a request code of 5 into -5 and -5 into 5, while zero stays zero.
        val taskCode = -requestCode
        CapaNavigator.openWithPermission(context, bundle, taskCode)
    }

    private const val KEY_SOURCE_DRAFT_ID = "draftId"
    const val KEY_SOURCE_NOTE_ID = "note_id"

    const val KEY_SOURCE_USER_ID = "user_id"
    const val KEY_SOURCE_TRACK_ID = "track_id"

    const val KEY_SOURCE_NOTE_TYPE = "note_type"

    const val KEY_SOURCE_FIRST_NOTE_ID = "first_note_id"
    const val KEY_SOURCE_NOTE_POSITION = "note_position"
    const val EXTRA_RESOURCE_TYPE = "extra_resource_type"

    /**
     * 音乐相关
     */
    private const val RESOURCE_MUSIC_NAME = "extra_music_name"
    private const val RESOURCE_MUSIC_URL = "extra_music_url"
    private const val RESOURCE_MUSIC_MD5 = "extra_music_md5"


    const val KEY_DEEP_LINK_GUIDER = "deep_link_guiders"

    const val KEY_IS_LECIA_FILTER_DIALOG = "is_lecia_filter_dialog"

    const val EXTRA_RESOURCE_ID = "note_extra_resource_id"

    const val SHOW_DIALOG = "showDialog"
    const val PAGE_ID = "ids"
    const val IS_FROM_USER_PAGE = "isFromUserPage"
    const val IS_FROM_FOLLOW_PAGE = "isFromFollowPage"

    private const val FILTER_H5 = "filter_H5"

    const val NO_NOTE_ID = "no_note_id"

    /**
     * 素材类型
     */
    const val RESOURCE_MUSIC = "leica_music"

    /**
     * dispatch does not check for this value, so filter resources take the navigation path like
     * any other non-music type.
     */
    const val RESOURCE_FILTER = "leica_filter"
}
