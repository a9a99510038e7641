/*
 * Decides from the current session's post model which page guide applies and whether a page may
 * show one.
 */
package capa.lib.pageguide

import capa.session.CapaSessionManager

object PageGuideHelper {

    enum class GuideType {
        HOME,
        ACTIVITY,
        NONE;
        val isHomeType: Boolean get() = this == HOME
    }

    fun pageType(): GuideType {
        val session = CapaSessionManager.getOrStartSession()
        // The draft and server checks come first, so such posts get NONE even when the guider is
        // forbidden.
        return if (session.postModel.isFromDraft || session.postModel.isFromServer) {
            GuideType.NONE
        } else if (session.postModel.isForbiddenGuider) {
            GuideType.ACTIVITY
        } else {
            GuideType.HOME
        }
    }

    // 只有 photo_edit 页面在弹窗已显示时不显示导航
    fun canShowPageGuide(pageName: String): Boolean {
        // Any other page name returns true without reading the session.
        if (pageName == "photo_edit") {
            val session = CapaSessionManager.getOrStartSession()
            val pageGuideBeans = session.postModel.pageGuideBeans
            val pageGuideBean = pageGuideBeans?.get(pageName)
            return pageGuideBean == null || !pageGuideBean.isShowDialog
        }
        return true
    }

    // 是否可以显示导航提示
    fun isGuideIdle(pageName: String): Boolean {
        val session = CapaSessionManager.getOrStartSession()
        val pageGuideBeans = session.postModel.pageGuideBeans
        val pageGuideBean = pageGuideBeans?.get(pageName)
        // Idle when no entry exists for the page, or when the entry shows neither a dialog nor a
        // guide.
        return pageGuideBean == null || (!pageGuideBean.isShowDialog && !pageGuideBean.isShowGuide)
    }
}
