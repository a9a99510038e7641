package addtext.view

/**
 * The text panel's data adapter, handed to AddTextController by the editor's component; no line
 * reads a member of it yet.
 */
class TextDataAdapter
