package app.base.entities.model.guide

/**
 * The one-key guide (one_key_guide) of the app config (com.lorvodex.top.entities.Config); its fields come with the screens that
 * read them.
 */
class BgmController
