package app.base.entities.model.guide

/**
 * The cover edit guide (post_image_pop) of the app config (com.lorvodex.top.entities.Config); its fields come with the screens that
 * read them.
 */
class ExecutorProvider
