package videoedit.tabs

/** Marks a panel of the video editor's edit tabs (the text panel). */
interface EditViewContract
