package com.lorvodex.top.router

import android.content.Context
import android.os.Bundle
import app.config4.RouteLauncher

/**
 * Opens the pages of the app's own links that the router's mappings hand to it.
 */
object PageRouter {

    /** redtop://recommend_user: the users recommended to follow. */
    @JvmStatic
    fun openRecommendUser(context: Context, extra: Bundle, requestCode: Int) =
        RouteLauncher.open(context, "com.lorvodex.top.profile.recommend.RecommendUserActivity", extra, requestCode)
}
