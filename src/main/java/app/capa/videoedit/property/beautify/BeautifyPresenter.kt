package app.capa.videoedit.property.beautify

/**
 * The video's beautify panel state, handed to VideoEditController by the editor's component; no
 * line reads a member of it yet.
 */
class BeautifyPresenter
