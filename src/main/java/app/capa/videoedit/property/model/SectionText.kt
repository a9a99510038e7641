package app.capa.videoedit.property.model

/**
 * The label of one section of a section seek bar; a section that is not [enable]d cannot be picked.
 */
data class SectionText(val text: String, val enable: Boolean = true)
