package app.capa.edit.crop

/** Which of the video's slices the crop panel edits. */
interface SliceIndexProvider {
    val currentEditIndex: Int
}
