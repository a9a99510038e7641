/*
 * Empty open base type; AreaCropBuilder's dependency exposes an optional subject of these.
 */
package app.capa.videotemplate.crop

open class CropEditBase
