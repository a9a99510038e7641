package addtext.view

/** Told when the text panel's done or cancel button is tapped. */
interface TextLayoutListener {
    fun onDone()

    fun onCancel()
}
