package app.capa.cover.crop

/**
 * The cover editor's shared image data: one per cover edit component (CoverEditBuilder makes it),
 * handed to the crop and image compile panels.
 */
class EditorModel
