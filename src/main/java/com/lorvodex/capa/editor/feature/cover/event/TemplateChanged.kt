package com.lorvodex.capa.editor.feature.cover.event

/**
 * The cover's template is now the one with [templateId].
 */
class TemplateChanged(val templateId: String)
