package com.lorvodex.capa.v2.framework.config

import app.storage3.KeyValueStore

/**
 * The page type the creation flow opens on when a link names none, as the pre-capa config stored it;
 * empty when none is stored.
 */
object PreCapaConfigManager {
    @JvmStatic
    fun getPageType(): String = KeyValueStore.getDefault().getString("pre_capa_page_type", "") ?: ""
}
