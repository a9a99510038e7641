package app.capa.cover.crop

/**
 * Sent on the cover editor's toolbar stream to set up the crop panel.
 */
class ImageCropParam
